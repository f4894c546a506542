/*
 * Shows news items as rows in a RecyclerView, tracking each article's reminder and starred state
 * in two maps keyed by item id. setItems seeds both maps from the items' unread and starred flags,
 * and bind reads them back to pick a title icon. Bind also highlights search matches in the title
 * and loads the image with Glide. Tapping a row passes its URL to the listener and clears the
 * reminder. Long-pressing toggles the star, reporting the change to the repository trackers and
 * ArticleStats before calling notifyItemChanged so bind redraws the row.
 */
package com.zendavik.newsout.feed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zendavik.newsout.Api.ArticleStats
import com.zendavik.newsout.Converters
import com.zendavik.newsout.FeedRepository
import com.zendavik.newsout.NewsItem
import com.zendavik.newsout.R
import com.zendavik.newsout.listeners.UrlListener
import com.zendavik.newsout.toBoolean
import com.zendavik.newsout.views.AspectRatioHolderImageView
import kotlinx.android.extensions.LayoutContainer
import kotlin.math.min

class ArticleAdapter(items: List<NewsItem>, private val listener: UrlListener) :
    RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {

    /**
     * Replaced by setItems; bind always indexes this list by adapter position.
     */
    private var items = items
    /**
     * Entries are only overwritten, never removed, so ids from earlier lists stay in the map after
     * setItems swaps the list.
     */
    val reminders = mutableMapOf<Long, Boolean>()
    val starred = mutableMapOf<Long, Boolean>()
    var searchQuery = ""

    init {
        // Seeds both maps before the first bind; otherwise bind would fall back to false for every
        // id.
        setItems(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    fun setItems(items: List<NewsItem>) {
        this.items = items
        for (item in this.items) {
            // Overwrites any local toggle for ids in the new list with the values carried by the
            // items.
            reminders[item.id] = toBoolean(item.isUnread)
            starred[item.id] = toBoolean(item.isStarred)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.row_item, parent, false)
        return ArticleViewHolder(rowView)
    }

    inner class ArticleViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        private var guidHash: String = ""
        private var itemId: Long = 0
        private var sourceId: Long = 0
        var isReminder = false
            private set
        private var isStarred = false
        private var read: Boolean = false

        fun clearReminder() {
            // adapterPosition is NO_POSITION while the holder is detached or an update is pending;
            // in that case nothing is recorded.
            adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                FeedRepository.articleTracker()?.markRead(itemId)
                // read was computed at bind time, so it reports the state from before this tap.
                FeedRepository.eventTracker()?.trackRead(sourceId, Converters.convert(read))
                ArticleStats.recordRead(itemId)
                reminders[itemId] = false
                // Triggers a rebind, which reads the updated map and drops the reminder icon.
                notifyItemChanged(it)
            }
        }

        private fun star() {
            adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                FeedRepository.articleTracker()?.markStarred(itemId)
                ArticleStats.recordStar(sourceId, guidHash)
                starred[itemId] = true
                notifyItemChanged(it)
            }
        }

        private fun unstar() {
            adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                FeedRepository.articleTracker()?.unstar(itemId)
                ArticleStats.recordUnstar(sourceId, guidHash)
                starred[itemId] = false
                notifyItemChanged(it)
            }
        }

        private fun buildTitle(item: NewsItem, @DrawableRes drawableRes: Int): SpannableString {
            // The first of the two spaces is covered by the icon span, and the second keeps a gap
            // before the text, so "News" becomes "  News" with the icon at index 0.
            val spannableString = SpannableString("  ${item.title}")
            val drawable = ContextCompat.getDrawable(containerView.context, drawableRes)
            // Without bounds the ImageSpan would draw at zero size.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable?.let {
                spannableString.setSpan(ImageSpan(it, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return spannableString
        }

        fun bind(item: NewsItem) {
            itemId = item.id
            sourceId = item.feedId
            guidHash = item.guidHash
            read = !toBoolean(item.isUnread)
            isReminder = reminders[item.id] ?: false
            isStarred = starred[item.id] ?: false

            // Starred wins over reminder when both are set, so only one icon ever shows.
            val title: SpannableString = when {
                isStarred -> buildTitle(item, R.drawable.ic_icons8_star)
                isReminder -> buildTitle(item, R.drawable.ic_icons8_appointment_reminders)
                else -> SpannableString(item.title)
            }

            // Highlight every occurrence of the search query in the title
            if (searchQuery.isNotEmpty()) {
                // The search runs on the finished title, including the two icon spaces, so match
                // indices line up with span offsets. The title is lowercased, while the query is
                // used as given.
                var lowerCase = title.toString().toLowerCase()
                var start = lowerCase.indexOf(searchQuery)
                var end: Int
                while (start >= 0) {
                    // With title "  Big news" and query "news", start is 6 and end is 10, so
                    // positions 6 to 10 are coloured.
                    start = min(start, title.length)
                    end = min(start + searchQuery.length, title.length)
                    if (start == -1 || end == -1) {
                        break
                    }
                    title.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(containerView.context, R.color.turquoise)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    lowerCase = title.toString().toLowerCase()
                    // Searching from end keeps matches from overlapping and ends the loop once
                    // indexOf returns -1.
                    start = lowerCase.indexOf(searchQuery, end)
                }
            }

            containerView.findViewById<TextView>(R.id.title).text = title

            // An empty URL hides the image view, so a recycled row never shows a stale picture.
            if (item.imageUrl.isNotEmpty()) {
                Glide.with(containerView.context)
                    .load(item.imageUrl)
                    .into(containerView.findViewById<AspectRatioHolderImageView>(R.id.imageView))
                containerView.findViewById<AspectRatioHolderImageView>(R.id.imageView)
                    .setImageUrl(item.imageUrl)
                containerView.findViewById<AspectRatioHolderImageView>(R.id.imageView).visibility =
                    View.VISIBLE
            } else {
                containerView.findViewById<AspectRatioHolderImageView>(R.id.imageView).visibility =
                    View.GONE
            }
            // Both listeners are set again on every bind, so a recycled row acts on its current
            // item.
            containerView.setOnClickListener {
                listener.onUrlChosen(item.url)
                clearReminder()
            }
            containerView.setOnLongClickListener {
                // isStarred is the value from the last bind; the rebind triggered by star or
                // unstar refreshes it for the next long press.
                if (isStarred) unstar() else star()
                true
            }
        }
    }
}
