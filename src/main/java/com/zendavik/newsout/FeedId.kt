package com.zendavik.newsout

/**
 * A feed's newest item id; null when there is no item.
 */
interface FeedId {
    fun id(): Long?

    class FeedIdRow(private val id: Long?) : FeedId {
        override fun id() = id
    }
}
