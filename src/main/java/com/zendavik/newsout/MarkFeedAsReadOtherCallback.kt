package com.zendavik.newsout

internal suspend fun markFeedAsReadOtherCallback(
    it: ArticleTracker,
    feedId: Long,
    callback: (Api.ArticleStats) -> Unit,
) {
    // Unlike markFeedAsRead, stats are queried with the true database value.
    callback(it.articleStatsForFeed(feedId, Converters.convert(true)))
}
