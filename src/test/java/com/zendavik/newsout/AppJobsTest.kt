/*
 * Runs the app's background jobs against a fresh news server on a loopback port, started for every
 * test by NewsServerRule, and checks the callbacks, the server's folders, feeds and items, and the
 * local stores. Each test first starts MainActivity through started().
 */
package com.zendavik.newsout

import com.zendavik.newsout.nextcloud.NextcloudNewsFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    @get:Rule
    val serverRule = NewsServerRule()
    private val server get() = serverRule.server

    private fun started(password: String = PASSWORD) {
        val list = startApp(server.address(), password = password).list()
        // With a wrong password the start's fetch fails and the list stays empty, so waiting for 8
        // rows would only time out.
        if (password == PASSWORD) awaitMain { list.adapter!!.itemCount == 8 }
    }

    @Test
    fun fetchesAFeedsItemsAndTheNextPage() {
        started()
        val items = fetchItems(false, 11, 0)
        assertEquals(listOf(108L, 104L, 101L), items.map { it.id })
        val item = items[1]
        // Item 104 belongs to feed 11 as a feed item (isFolder 0), unread and not starred.
        assertEquals(listOf(11L, 0L, 1L, 0L), listOf(item.feedId, item.isFolder, item.isUnread, item.isStarred))
        assertEquals(server.address() + "/images/orange-circle.png", item.imageUrl)

        // The next page asks for the items older than the oldest one stored.
        val tracker = FeedRepository.articleTracker()!!
        tracker.clear()
        // Leaves 104 as the feed's only stored row, so the stored minimum is 104; the page that
        // comes back still holds 104 itself, then 101.
        tracker.insert(104, "g", 11, "t", "", "u", 1, 0, 0)
        assertEquals(listOf(104L, 101L), fetchItems(true, 11, 0).map { it.id })
    }

    @Test
    fun fetchesTheStarredItems() {
        started()
        var result: List<NewsItem>? = null
        // onError also sets a list, so the wait below ends on failure too and the assertion tells
        // the cases apart.
        runBlocking { GetStarredItemsCoroutine({ result = it }, { result = emptyList() }).run() }
        awaitMain { result != null }
        assertEquals(listOf(102L to 21L, 105L to 21L), result!!.map { it.id to it.feedId }.sortedBy { it.first })
        assertTrue(result!!.all { it.isStarred == 1L && it.isFolder == 0L })
    }

    @Test
    fun subscribesToAFeed() {
        started()
        var succeeded = false
        var failed = false
        val folders = listOf(NextcloudNewsFolder(3, 1, "Technology", null))
        CreateFeedCallback("https://new.example.com/feed.xml", 1, { succeeded = true }, { failed = true })(folders)
        awaitMain { succeeded || failed }
        assertTrue(succeeded)
        val feed = server.feeds.values.single { it.url == "https://new.example.com/feed.xml" }
        assertEquals(1L, feed.folderId)
        // Folder 1 and the new feed, whose title is the URL's host, are now in the local store,
        // both with unread count 0.
        assertEquals(listOf("1 1 Technology 1 0", "${feed.id} 0 new.example.com 1 0"), feedStoreRows())

        // The server already has that URL: it refuses, and the job says so.
        CreateFeedCallback("https://new.example.com/feed.xml", 1, NoOpAction, { failed = true })(folders)
        awaitMain { failed }
    }

    @Test
    fun deletesAFeed() {
        started()
        // Gives the delete a local row to remove, as the empty store afterwards shows.
        FeedRepository.eventTracker()!!.insert(12, 0, "Gadget Review", 1, 1)
        var succeeded = false
        var failed = false
        runBlocking { DeleteFeedCoroutine(12, { succeeded = true }, { failed = true })(this) }
        awaitMain { succeeded }
        assertFalse(server.feeds.containsKey(12L))
        assertEquals(emptyList<String>(), feedStoreRows())

        // Feed 99 is not on the server, so the job ends in onError.
        runBlocking { DeleteFeedCoroutine(99, NoOpAction, { failed = true })(this) }
        awaitMain { failed }
    }

    @Test
    fun deletesAFolder() {
        started()
        FeedRepository.eventTracker()!!.insert(2, 1, "World News", 2, 0)
        // Feed 21 is in folder 2 and feed 11 in folder 1, so deleting folder 2 must drop the
        // folder row and feed 21 and keep only feed 11.
        FeedRepository.eventTracker()!!.insert(21, 0, "World Report", 2, 2)
        FeedRepository.eventTracker()!!.insert(11, 0, "Tech Daily", 1, 2)
        var succeeded = false
        Api.deleteFolder(2, { succeeded = true }, NoOpAction)
        awaitMain { succeeded }
        assertFalse(server.folders.containsKey(2L))
        assertFalse(server.feeds.containsKey(21L))
        assertEquals(listOf("11 0 Tech Daily 1 2"), feedStoreRows())
    }

    @Test
    fun renamesAFolderWithQuotesInItsName() {
        started()
        FeedRepository.eventTracker()!!.insert(1, 1, "Technology", 1, 0)
        // An apostrophe, double quotes and a backslash must reach the server and the local title
        // unchanged.
        val name = "Tom's \"Tech\" \\ Corner"
        var succeeded = false
        // join waits for the launched job, so the request is done before the main looper is run.
        runBlocking { CoroutineScope(Dispatchers.IO).renameFolderCoroutine(1, name, { succeeded = true }, NoOpAction).join() }
        awaitMain { succeeded }
        assertEquals(name, server.folders[1L]!!.name)
        assertEquals(listOf("1 1 $name 1 0"), feedStoreRows())
    }

    @Test
    fun marksAllRead() {
        started()
        FeedRepository.eventTracker()!!.insert(11, 0, "Tech Daily", 1, 2)
        var stats: Api.ArticleStats? = null
        runBlocking { markAllAsRead { stats = it } }
        awaitMain { stats != null }
        // No item is left unread, and marking read keeps the two starred items starred.
        assertEquals(Api.ArticleStats(0, 2), stats)
        assertTrue(server.items.values.none { it.unread })
        assertEquals(listOf("11 0 Tech Daily 1 0"), feedStoreRows())
    }

    @Test
    fun marksAFeedRead() {
        started()
        // Puts feed 11's items in the local store so the job finds its newest id there.
        fetchItems(false, 11, 0)
        FeedRepository.eventTracker()!!.insert(11, 0, "Tech Daily", 1, 2)
        var stats: Api.ArticleStats? = null
        runBlocking { markFeedAsRead(11) { stats = it } }
        awaitMain { stats != null }
        // Feed 11 has no starred item, so both counts are 0 after the mark.
        assertEquals(Api.ArticleStats(0, 0), stats)
        // All of the feed's items, up to its newest, are read on the server; other feeds' are not.
        assertEquals(listOf(102L, 106L, 107L), server.items.values.filter { it.unread }.map { it.id })
        assertEquals(listOf("11 0 Tech Daily 1 0"), feedStoreRows())
        assertTrue(FeedRepository.articleTracker()!!.selectAllByFeedIdAndType(11, 0).b().none { it.isUnread == 1L })
    }

    @Test
    fun reportsAFoldersStats() {
        started()
        // Type 1 lists folder 2, whose items here are those of feed 21: 107, 105, 102.
        assertEquals(listOf(107L, 105L, 102L), fetchItems(false, 2, 1).map { it.id })
        var stats: Api.ArticleStats? = null
        runBlocking { markFeedAsReadOtherCallback(FeedRepository.articleTracker()!!, 2) { stats = it } }
        // It counts with type 1, the folder rows: 2 of the 3 are unread and 2 starred; the
        // callback runs in place, so no wait is needed.
        assertEquals(Api.ArticleStats(2, 2), stats)
    }

    @Test
    fun failingRequestsReachOnErrorOrOnFinished() {
        // A wrong password makes every request in this test fail.
        started(password = "wrong")
        val reached = mutableListOf<String>()
        runBlocking {
            GetItemsCoroutine(false, 11, 0, { reached.add("items result") }, { reached.add("items") }).run()
            GetStarredItemsCoroutine({ reached.add("starred result") }, { reached.add("starred") }).run()
            DeleteFeedCoroutine(11, NoOpAction, { reached.add("delete feed") })(this)
            CoroutineScope(Dispatchers.IO).renameFolderCoroutine(1, "x", NoOpAction, { reached.add("rename") }).join()
        }
        CreateFeedCallback("https://other.example.com/", 1, NoOpAction, { reached.add("subscribe") })(emptyList())
        Api.deleteFolder(1, NoOpAction, { reached.add("delete folder") })
        awaitMain { reached.size == 6 }
        // Sorted because the jobs finish on different threads in any order; each failure reaches
        // its own onError.
        assertEquals(listOf("delete feed", "delete folder", "items", "rename", "starred", "subscribe"), reached.sorted())
        // Nothing changed on the server: still 3 feeds, and folder 1 keeps its name.
        assertEquals(3, server.feeds.size)
        assertEquals("Technology", server.folders[1L]!!.name)
    }
}
