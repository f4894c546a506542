/*
 * Checks the three stores on their own file, news.db, made through the same schema and create as
 * the app's newsout.db, with no server. The insert helper fills guidHash, imageUrl and url from
 * the id, and type goes to the isFolder column.
 */
package com.zendavik.newsout

import b.b.a.android.AndroidSqliteDriver
import c.w
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val driver = AndroidSqliteDriver(Database.companion.schema(), RuntimeEnvironment.getApplication(), "news.db")
    private val database = Database.companion.create(driver)
    private val items = database.itemQueries()

    private fun insert(id: Long, feedId: Long, title: String, isUnread: Long = 1, isStarred: Long = 0, type: Long = 0) =
        items.insert(id, "guid$id", feedId, title, "http://img/$id.png", "http://news/$id", isUnread, type, isStarred)

    /**
     * Ids in the order the query returns them.
     */
    private fun ids(query: b.b.a.a_2<NewsItem>) = query.b().map { it.id }

    @Test
    fun storesListsAndSearchesItems() {
        insert(1, 5, "Rust 2.0 released")
        insert(3, 5, "Weather today")
        insert(2, 5, "Why rust matters", isStarred = 1)
        insert(4, 6, "Rust elsewhere")
        // Item 7 has type 1, so feed-level queries with type 0 skip it, while selectMaxItemId,
        // which takes every item, returns 7.
        insert(7, 5, "Folder copy", type = 1)

        // Inserted as 1, 3, 2 but listed 3, 2, 1: highest id first.
        assertEquals(listOf(3L, 2L, 1L), ids(items.selectAllByFeedIdAndType(5, 0)))
        // creationDate is copied from the row itself, as the database sets it on insert.
        assertEquals(NewsItem.NewsItemRow(2, "guid2", 5, "Why rust matters", "http://img/2.png", "http://news/2", 1, 0, 1,
            items.selectAllByFeedIdAndType(5, 0).b()[1].creationDate), items.selectAllByFeedIdAndType(5, 0).b()[1])
        assertEquals(listOf(2L, 1L), ids(items.searchByFeedIdAndType(5, 0, "%rust%")))
        assertEquals(emptyList<Long>(), ids(items.searchByFeedIdAndType(5, 0, "rust")))
        assertEquals(3L, items.selectMaxFeedIdByFeedIdAndType(5, 0).c()!!.id())
        assertEquals(1L, items.selectMinIdByFeedIdAndType(5, 0).c()!!.id())
        assertEquals(7L, items.selectMaxItemId().c()!!.id())
        // With no items in feed 9 the queries still give a result, whose id() is null.
        assertNull(items.selectMaxFeedIdByFeedIdAndType(9, 0).c()!!.id())
        assertNull(items.selectMinIdByFeedIdAndType(9, 0).c()!!.id())
    }

    @Test
    fun marksStarsAndCountsItems() {
        insert(1, 5, "a")
        insert(2, 5, "b", isStarred = 1)
        insert(3, 6, "c")
        insert(4, 6, "d", type = 1)

        items.markRead(1)
        assertEquals(listOf(2L, 3L, 4L), ids(items.selectUnread()).sorted())
        items.markStarred(3)
        assertEquals(2L, items.countStarred().c())
        assertEquals(listOf(2L, 3L), ids(items.selectStarredItems()).sorted())
        // Feed 6 counts 1 unread and 1 starred, both item 3, now starred; item 4 is type 1 and not
        // counted.
        assertEquals(Api.ArticleStats(1, 1), items.articleStatsForFeed(6, 0))
        items.unstar(2)
        assertEquals(Api.ArticleStats(1, 0), items.articleStatsForFeed(5, 0))

        items.markReadByFeedIdAndType(6, 0)
        // Item 4 stays unread: marking feed 6 with type 0 leaves its type 1 row alone.
        assertEquals(listOf(2L, 4L), ids(items.selectUnread()).sorted())
        items.markAllRead()
        assertEquals(emptyList<Long>(), ids(items.selectUnread()))
        // Marking all read leaves stars as they are: item 3 is still starred.
        assertEquals(1L, items.countStarred().c())
    }

    @Test
    fun replacesPrunesAndClearsItems() {
        insert(1, 5, "old unstarred")
        insert(2, 5, "old starred", isStarred = 1)
        insert(3, 5, "new")
        insert(3, 5, "new again", isUnread = 0)
        assertEquals("new again", items.selectAllByFeedIdAndType(5, 0).b()[0].title)
        // A second insert with id 3 replaces the row, taking both the new title and isUnread 0.
        assertEquals(0L, items.selectAllByFeedIdAndType(5, 0).b()[0].isUnread)

        for (id in listOf(1L, 2L)) {
            driver.b(null, "UPDATE item SET creationDate = datetime('now', '-8 days') WHERE id = ?1", 1) {
                it.a(1, id)
                w.a
            }
        }
        // Items 1 and 2 are now eight days old; only the unstarred 1 goes, and 3, just inserted,
        // stays.
        items.deleteOldUnstarred()
        assertEquals(listOf(3L, 2L), ids(items.selectAllByFeedIdAndType(5, 0)))
        items.clear()
        assertEquals(emptyList<Long>(), ids(items.selectAllByFeedIdAndType(5, 0)))
    }

    @Test
    fun keepsTheUserSettingsInTheFile() {
        assertEquals(User.Impl(0, 0, 0, 0), database.userQueries().getUser().c())
        database.userQueries().setSorting(2)
        database.userQueries().setFolderTop(1)

        // A second driver on the same file finds the schema there and does not run it again.
        val reopened = Database.companion.create(AndroidSqliteDriver(Database.companion.schema(), RuntimeEnvironment.getApplication(), "news.db"))
        // Each setter changed only its own column; the fetch times stay 0.
        assertEquals(User.Impl(2, 1, 0, 0), reopened.userQueries().getUser().c())
    }

    @Test
    fun keepsFoldersAndFeeds() {
        val store = database.feedStoreQueries()
        store.insert(1, 1, "Tech", 1, 0)
        store.insert(2, 1, "World", 2, 0)
        store.insert(10, 0, "Daily", 1, 3)
        store.insert(11, 0, "Gadgets", 1, 2)
        // Folders 1 and 2 carry their own ids as folderId; feeds 10 and 11 are in folder 1, feed
        // 20 in folder 2.
        store.insert(20, 0, "Report", 2, 5)

        store.trackRead(10, 0)
        // Read 0 lowers feed 10 from 3 to 2; read 1, an item already read, leaves it at 2.
        store.trackRead(10, 1)
        store.markFeedAsRead(11, 0)
        store.trackRename("Tech \"&\" Science", 1)
        assertEquals(listOf("1 1 Tech \"&\" Science 1 0", "2 1 World 2 0", "10 0 Daily 1 2", "11 0 Gadgets 1 0", "20 0 Report 2 5"), feedStoreRows(driver))

        store.onFeedDeleted(20)
        store.reset()
        // Feed 20 is gone and reset zeroed feed 10's count.
        assertEquals(listOf("1 1 Tech \"&\" Science 1 0", "2 1 World 2 0", "10 0 Daily 1 0", "11 0 Gadgets 1 0"), feedStoreRows(driver))
        store.onFolderDeleted(1)
        // Deleting folder 1 took its own row and feeds 10 and 11, which all carry folderId 1.
        assertEquals(listOf("2 1 World 2 0"), feedStoreRows(driver))
    }

}
