/*
 * Drives the row list that MainActivity shows: once its own all-items load has landed, start swaps
 * in feed 21's items, and the tests click, long-click and search rows, judging each title's
 * leading icon by its centre pixel colour.
 */
package com.zendavik.newsout

import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zendavik.newsout.feed.ArticleAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleAdapterTest {
    @get:Rule
    val serverRule = NewsServerRule()
    private val server get() = serverRule.server
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView

    @Before
    fun start() {
        activity = startApp(server.address())
        list = activity.list()
        // Waiting first keeps the start's load from arriving later and replacing the feed 21 list.
        awaitMain { list.adapter!!.itemCount == 8 }
        // The list of one feed, whose items are stored under the feed's id: 107, 105, 102.
        (list.adapter as ArticleAdapter).setItems(fetchItems(false, 21, 0))
        settle()
    }

    /** Lets the list rebind the changed rows. */
    private fun settle() = awaitMain { !list.isLayoutRequested && !list.isAnimating }

    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun title(position: Int) = row(position).findViewById<TextView>(R.id.title).text as Spanned

    /**
     * The local row of an item of feed 21, read back after a tap.
     */
    private fun stored(id: Long) = FeedRepository.articleTracker()!!.selectAllByFeedIdAndType(21, 0).b().single { it.id == id }

    @Test
    fun opensAnItem() {
        // Feed 21's store row starts at 2 unread so the tap can be seen lowering it to 1.
        FeedRepository.eventTracker()!!.insert(21, 0, "World Report", 2, 2)
        // Row 0 is item 107, unread, led by the reminder icon.
        assertEquals(iconColour(R.drawable.ic_icons8_appointment_reminders), iconColour(title(0)))
        // A tap marks 107 read on the server and in the item store, lowers the feed count and
        // opens the item's URL.
        row(0).performClick()
        awaitMain { !server.items[107L]!!.unread }

        assertEquals(Uri.parse(server.items[107L]!!.url), shadowOf(activity).nextStartedActivity.data)
        assertEquals(0L, stored(107).isUnread)
        assertEquals(listOf("21 0 World Report 2 1"), feedStoreRows())
        settle()
        // Read and not starred, the row has no leading icon.
        assertEquals(null, iconColour(title(0)))
    }

    @Test
    fun starsAndUnstarsAnItem() {
        // Row 0 is item 107, unread and not starred.
        row(0).performLongClick()
        awaitMain { server.items[107L]!!.starred }
        settle()
        assertEquals(1L, stored(107).isStarred)
        assertEquals(iconColour(R.drawable.ic_icons8_star), iconColour(title(0)))

        row(0).performLongClick()
        awaitMain { !server.items[107L]!!.starred }
        settle()
        assertEquals(0L, stored(107).isStarred)
        assertEquals(iconColour(R.drawable.ic_icons8_appointment_reminders), iconColour(title(0)))
    }

    @Test
    fun highlightsTheSearchQuery() {
        val adapter = list.adapter as ArticleAdapter
        adapter.searchQuery = "r"
        adapter.notifyDataSetChanged()
        settle()

        // Item 107, "  Rail Strike Ends After Agreement on Working Hours", behind its icon.
        val title = title(0)
        val spans = title.getSpans(0, title.length, ForegroundColorSpan::class.java)
        val highlighted = spans.map { title.getSpanStart(it) }.sorted()
        // 'R' at 2 counts with lowercase 'r' at 9, 23, 27, 40 and 49, so the match ignores case
        // and gives each hit its own span.
        assertEquals(listOf(2, 9, 23, 27, 40, 49), highlighted)
        assertEquals(ContextCompat.getColor(activity, R.color.turquoise), spans[0].foregroundColor)
    }
}
