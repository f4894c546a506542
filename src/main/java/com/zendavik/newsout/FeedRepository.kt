package com.zendavik.newsout

/**
 * The hub that the start fills with the Database; the jobs reach the stores through it.
 */
object FeedRepository {
    var database: Database? = null

    fun articleTracker(): ArticleTracker? = database?.itemQueries()

    fun eventTracker(): EventTracker? = database?.feedStoreQueries()

    /** The unread and starred counts of all stored items. */
    fun articleStats(): Api.ArticleStats = articleTracker()?.let {
        Api.ArticleStats(it.selectUnread().b().size.toLong(), it.countStarred().c() ?: 0)
    } ?: Api.ArticleStats(0, 0)
}
