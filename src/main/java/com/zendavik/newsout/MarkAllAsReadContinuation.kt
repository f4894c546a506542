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
        it.reset()
        // Stays 0 without a tracker or newest item.
        newestItemId = it.newestItemId().value()?.id() ?: 0
    }
    // Callback gets local stats without waiting for the server request.
    launchCoroutine {
        callback(FeedRepository.articleStats())
    }
    try {
        Api.httpClient(Api.settings).put<Unit> {
            url("${Api.baseUrl(Api.settings)}/items/read?newestItemId=$newestItemId")
        }
    } catch (e: Throwable) {
    }
}
