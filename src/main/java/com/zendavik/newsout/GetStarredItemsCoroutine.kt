package com.zendavik.newsout

import com.zendavik.newsout.nextcloud.NextcloudNewsItem
import d.c.d0.a_2
import d.c.u
import io.ktor.client.request.get
import io.ktor.client.request.url

internal class GetStarredItemsCoroutine(val onResult: (MutableList<SubscriptionPost>?) -> Unit, val onFinished: () -> Unit) {
    suspend fun run() {
        try {
            val httpResponse: String = Api.httpClient.get {
                url(Api.baseUrl + "/items?type=2&getRead=true&batchSize=-1")
            }
            val items = a_2.d_4.a().a(httpResponse).a().c("items")
            if (items != null) {
                val itemsList = a_2.d_4.a().a<List<NextcloudNewsItem>>(u.a(NextcloudNewsItem.serializer()), items.d().toString())

                FeedRepository.tracker()?.let { t ->
                    itemsList.forEach {
                        // Each item is stored under its own feedId with type 0, unlike
                        // GetItemsCoroutine, which uses the requested id and type.
                        t.store(it.id, it.guidHash, it.feedId, it.title.trim(), Converters.convert(it.body), it.url, Converters.convert(it.isUnread), 0, Converters.convert(it.isStarred))
                    }
                    launchOnMain {
                        onResult(t.selectStarred().b())
                    }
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
