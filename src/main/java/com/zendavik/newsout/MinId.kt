package com.zendavik.newsout

/**
 * A feed's oldest item id; null when there is no item.
 */
interface MinId {
    fun id(): Long?

    class MinIdRow(private val id: Long?) : MinId {
        override fun id() = id
    }
}
