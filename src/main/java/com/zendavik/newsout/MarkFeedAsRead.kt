/*
 * Marks one feed's items read locally and on the server. It records the event, captures the feed's
 * newest id, marks the rows read, posts per-feed stats through launchOnMain, then sends the PUT.
 */
package com.zendavik.newsout

import io.ktor.client.request.put
import io.ktor.client.request.url
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.markFeedAsRead(
    feedId: Long,
    callback: (Api.ArticleStats) -> Unit,
) {
    FeedRepository.eventTracker()?.markFeedAsRead(feedId, Converters.convert(false))
    var newestItemId: Long = 0
    FeedRepository.articleTracker()?.let {
        // The feed's newest id, read before markReadByFeedIdAndType changes the rows; 0 when
        // nothing matches.
        newestItemId = it.selectMaxFeedIdByFeedIdAndType(feedId, Converters.convert(false)).c()?.id() ?: 0

        it.markReadByFeedIdAndType(feedId, Converters.convert(false))
        // This only runs when an article tracker exists; otherwise the callback never fires.
        launchOnMain {
            callback(it.articleStatsForFeed(feedId, Converters.convert(false)))
        }
    }
    // Errors are swallowed, so local rows stay read even if the request fails.
    try {
        Api.client.put<Unit> {
            url("${Api.baseUrl}/feeds/$feedId/read?newestItemId=$newestItemId")
        }
    } catch (e: Throwable) {
    }
}
