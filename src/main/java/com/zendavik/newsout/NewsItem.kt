/*
 * The row shape the item queries hand back; NewsItemRow, a data class, compares by all ten values,
 * which DatabaseTest uses to check a whole stored row.
 */
package com.zendavik.newsout

/**
 * One stored article: the item table's ten columns.
 */
interface NewsItem {
    val id: Long
    val guidHash: String
    val feedId: Long
    val title: String
    val imageUrl: String
    val url: String
    /**
     * isUnread, isFolder and isStarred hold 1 or 0.
     */
    val isUnread: Long
    val isFolder: Long
    val isStarred: Long
    val creationDate: Long

    data class NewsItemRow(
        override val id: Long,
        override val guidHash: String,
        override val feedId: Long,
        override val title: String,
        override val imageUrl: String,
        override val url: String,
        override val isUnread: Long,
        override val isFolder: Long,
        override val isStarred: Long,
        override val creationDate: Long
    ) : NewsItem
}
