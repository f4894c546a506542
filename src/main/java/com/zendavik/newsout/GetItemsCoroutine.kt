/*
 * Downloads one batch of up to 20 items, read ones included, for a feed id and type, inserts each
 * into the article tracker, then passes the tracker's list for that id and type to onResult on the
 * main thread; every failure path, including a missing "items" entry, an absent tracker or a
 * thrown error, calls onFinished instead.
 */
package com.zendavik.newsout

import com.zendavik.newsout.nextcloud.NextcloudNewsItem
import d.c.d0.a_2
import d.c.u
import io.ktor.client.request.get
import io.ktor.client.request.url

internal class GetItemsCoroutine(val withOffset: Boolean, val id: Long, val type: Long, val onResult: (MutableList<NewsItem>?) -> Unit, val onFinished: () -> Unit) {
    suspend fun run() {
        try {
            // If the smallest stored id for this feed and type is 512, the query gains
            // "&offset=512"; with no stored row it gets "&offset=0", and without withOffset
            // nothing is added.
            val offset = if (withOffset) {
                "&offset=" + (FeedRepository.articleTracker()?.selectMinIdByFeedIdAndType(id, type)?.c()?.id() ?: 0)
            } else ""
            val httpResponse: String = Api.client.get {
                url(Api.baseUrl + "/items?getRead=true&batchSize=20&type=$type&id=$id$offset")
            }
            val items = a_2.d_4.a().a(httpResponse).a().c("items")
            if (items != null) {
                val itemsList = a_2.d_4.a().a<List<NextcloudNewsItem>>(u.a((NextcloudNewsItem.Companion).serializer()), items.d().toString())
                FeedRepository.articleTracker()?.let { t ->
                    itemsList.forEach {
                        t.insert(it.id, it.guidHash, id, it.title.trim(), Converters.convert(it.body), it.url, Converters.convert(it.isUnread), type, Converters.convert(it.isStarred))
                    }
                    launchOnMain {
                        onResult(t.selectAllByFeedIdAndType(id, type).b())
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
