package com.zendavik.newsout

/**
 * The newest item id of all; null when there is no item.
 */
interface ItemId {
    fun id(): Long?

    class ItemIdRow(private val id: Long?) : ItemId {
        override fun id() = id
    }
}
