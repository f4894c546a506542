package com.zendavik.newsout

import io.ktor.client.request.put
import io.ktor.client.request.url
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.markFeedAsRead(
    feedId: Long,
    callback: (Api.ArticleStats) -> Unit,
) {
    FeedRepository.eventTracker()?.markFeedAsRead(feedId, false.toDbValue())
    var newestItemId: Long = 0
    FeedRepository.articleTracker()?.let {
        // Read before markFeedAsRead changes the rows; 0 when nothing matches.
        newestItemId = it.minId(feedId, false.toDbValue()).value()?.id() ?: 0

        it.markFeedAsRead(feedId, false.toDbValue())
        // Runs only with a tracker; stats reach the callback before the server request.
        launchCoroutine {
            callback(it.articleStatsForFeed(feedId, false.toDbValue()).result())
        }
    }
    try {
        Api.httpClient(Api.settings).put<Unit> {
            url("${Api.baseUrl(Api.settings)}/feeds/$feedId/read?newestItemId=$newestItemId")
        }
    } catch (e: Throwable) {
    }
}
