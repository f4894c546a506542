/*
 * Marks items read locally, posts fresh stats via launchOnMain, then asks the server to mark items
 * read up to the newest local item id.
 */
package com.zendavik.newsout

import io.ktor.client.request.put
import io.ktor.client.request.url
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.markAllAsRead(
    callback: (Api.ArticleStats) -> Unit,
) {
    FeedRepository.eventTracker()?.reset()
    var newestItemId: Long = 0
    FeedRepository.articleTracker()?.let {
        it.markAllRead()
        // Stays 0 when the tracker or the max-id query gives null.
        newestItemId = it.selectMaxItemId().c()?.id() ?: 0
    }
    launchOnMain {
        callback(FeedRepository.articleStats())
    }
    try {
        Api.client.put<Unit> {
            url("${Api.baseUrl}/items/read?newestItemId=$newestItemId")
        }
    } catch (e: Throwable) {
    }
}
