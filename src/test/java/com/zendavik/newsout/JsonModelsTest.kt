/*
 * Decodes JSON samples of each server model through the shared Json instance and its serializers.
 * The samples carry keys the models do not declare (added, pinned, author, opened, apiLevels), and
 * decoding must skip them. Keys that are left out must fall back to each field's default.
 */
package com.zendavik.newsout

import com.zendavik.newsout.nextcloud.NextcloudNewsFeed
import com.zendavik.newsout.nextcloud.NextcloudNewsFolder
import com.zendavik.newsout.nextcloud.NextcloudNewsItem
import com.zendavik.newsout.nextcloud.NextcloudNewsVersion
import d.c.d0.a_2
import d.c.u
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonModelsTest {
    private val json = a_2.d_4.a()

    /**
     * Decodes one item and lists its fields in a fixed order, so that a single list comparison
     * checks every field.
     */
    private fun item(text: String) = json.a((NextcloudNewsItem.Companion).serializer(), text)
        .run { listOf(id, guidHash, url, title, body, isUnread, isStarred, feedId) }

    @Test
    fun decodesTheServersModelsSkippingUnknownKeysAndDefaultingMissingOnes() {
        val feed = (NextcloudNewsFeed.Companion).serializer()
        assertEquals(NextcloudNewsFeed(7, "http://news/feed", "News", 2, "http://news/icon.png", 3, 1), json.a(feed,
            """{"id":7,"url":"http://news/feed","added":1600000000,"title":"News","folderId":2,"faviconLink":"http://news/icon.png","unreadCount":3,"ordering":1,"pinned":false}"""))
        // Only the title is given, so every other field takes its default: -1 for numbers and the
        // empty string for text.
        assertEquals(NextcloudNewsFeed(-1, "", "News", -1, "", -1, -1), json.a(feed, """{"title":"News"}"""))

        assertEquals(listOf(5L, "g5", "http://news/5", "Title", "<p>Body</p>", false, true, 7L),
            item("""{"id":5,"guidHash":"g5","url":"http://news/5","title":"Title","author":"Ann","body":"<p>Body</p>","unread":false,"starred":true,"feedId":7}"""))
        // With only id present, text fields become empty, isUnread defaults to true, isStarred to
        // false and feedId to 0.
        assertEquals(listOf(5L, "", "", "", "", true, false, 0L), item("""{"id":5}"""))

        val folders = json.a(u.a((NextcloudNewsFolder.Companion).serializer()), """[{"id":1,"name":"Tech","opened":true},{"name":"Misc"},{}]""")
        // A folder without id gets 0 and one without name gets the empty string, so the empty
        // object {} prints as "0 ".
        assertEquals(listOf("1 Tech", "0 Misc", "0 "), folders.map { "${it.id} ${it.name}" })

        val version = (NextcloudNewsVersion.Companion).serializer()
        assertEquals(NextcloudNewsVersion("15.1.0"), json.a(version, """{"apiLevels":["v1-2"],"version":"15.1.0"}"""))
        // An absent version key and an explicit JSON null both give a null version.
        assertEquals(NextcloudNewsVersion(null as String?), json.a(version, "{}"))
        assertEquals(NextcloudNewsVersion(null as String?), json.a(version, """{"version":null}"""))
    }
}
