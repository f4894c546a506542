/*
 * Hands the feed's stats, queried with the true flag, straight to the callback.
 */
package com.zendavik.newsout

internal suspend fun markFeedAsReadOtherCallback(
    tracker: ArticleTracker,
    feedId: Long,
    callback: (Api.ArticleStats) -> Unit,
) {
    callback(tracker.articleStatsForFeed(feedId, Converters.convert(true)))
}
