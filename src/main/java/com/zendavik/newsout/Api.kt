package com.zendavik.newsout

import com.zendavik.newsout.nextcloud.NextcloudNewsFeed
import com.zendavik.newsout.nextcloud.NextcloudNewsFolder
import d.c.d0.a_2
import d.c.u
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.put
import io.ktor.client.request.url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Api {

	// The server's API base URL and the client with its credentials; the start sets both.
	var baseUrl = ""
	var client = HttpClient()

	fun deleteFolder(folderId: Long, onSuccess: () -> Unit, onError: () -> Unit) {
		// A fresh scope per call; nothing here cancels it.
		CoroutineScope(Dispatchers.Default).launch {
			try {
				client.delete<String> {
					url("$baseUrl/folders/$folderId")
				}
				// Inside the try, so a tracker exception reports onError even though the folder
				// was already deleted.
				FeedRepository.eventTracker()?.onFolderDeleted(folderId)
				launchOnMain {
					onSuccess()
				}
			} catch (e: Throwable) {
				// Any failure of the request is reported through the error callback
				launchOnMain {
					onError()
				}
			}
		}
	}

	/**
	 * Keeps the feeds of a POST /feeds answer ({"feeds":[…]}), with the folders, in the folder/feed
	 * store.
	 */
	fun storeFeed(folders: List<NextcloudNewsFolder>, response: String) {
		val feeds = a_2.d_4.a().a(response).a().c("feeds")!!
		val tracker = FeedRepository.eventTracker()
		folders.forEach {
			tracker?.insert(it.id, Converters.convert(true), it.name, it.id, 0)
		}
		a_2.d_4.a().a<List<NextcloudNewsFeed>>(u.a((NextcloudNewsFeed.Companion).serializer()), feeds.d().toString()).forEach {
			tracker?.insert(it.id, Converters.convert(false), it.title, it.folderId, it.unreadCount)
		}
	}

	/**
	 * The unread and starred counts. Its companion sends the article actions to the server, each in
	 * the background, swallowing a failure.
	 */
	data class ArticleStats(val unread: Long, val starred: Long) {
		companion object {
			fun recordRead(itemId: Long) = send("/items/$itemId/read")

			fun recordStar(feedId: Long, guidHash: String) = send("/items/$feedId/$guidHash/star")

			fun recordUnstar(feedId: Long, guidHash: String) = send("/items/$feedId/$guidHash/unstar")

			private fun send(path: String) = launchRequest {
				try {
					client.put<Unit>(baseUrl + path)
				} catch (e: Throwable) {
				}
			}
		}
	}
}
