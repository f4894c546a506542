/*
 * Downloads every item matching type=2 in one unpaged request, stores each in the article tracker,
 * and passes the tracker's starred items to onResult on the main thread; a missing "items" entry,
 * an absent tracker or any thrown error calls onFinished instead.
 */
package com.zendavik.newsout

import com.zendavik.newsout.nextcloud.NextcloudNewsItem
import d.c.d0.a_2
import d.c.u
import io.ktor.client.request.get
import io.ktor.client.request.url

internal class GetStarredItemsCoroutine(val onResult: (MutableList<NewsItem>?) -> Unit, val onFinished: () -> Unit) {
    suspend fun run() {
        try {
            val httpResponse: String = Api.client.get {
                url(Api.baseUrl + "/items?type=2&getRead=true&batchSize=-1")
            }
            val items = a_2.d_4.a().a(httpResponse).a().c("items")
            if (items != null) {
                val itemsList = a_2.d_4.a().a<List<NextcloudNewsItem>>(u.a((NextcloudNewsItem.Companion).serializer()), items.d().toString())

                FeedRepository.articleTracker()?.let { t ->
                    itemsList.forEach {
                        // Each item keeps its own feedId rather than one shared feed, and every
                        // row is stored with type 0.
                        t.insert(it.id, it.guidHash, it.feedId, it.title.trim(), Converters.convert(it.body), it.url, Converters.convert(it.isUnread), 0, Converters.convert(it.isStarred))
                    }
                    // This runs only after every item of this response has been inserted, so the
                    // starred query already sees them.
                    launchOnMain {
                        onResult(t.selectStarredItems().b())
                    }
                } ?: launchOnMain {
                    onFinished()
                }
            } else launchOnMain {
                onFinished()
            }
        } catch (e: Throwable) {
            launchOnMain {
                onFinished()
            }
        }
    }
}
