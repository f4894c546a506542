package com.zendavik.newsout

object Converters {
    private val firstImage = Regex("<img\\s[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE)

    /** The stored form of a flag: 1 or 0. */
    fun convert(value: Boolean): Long = if (value) 1 else 0

    /** The article's image URL: the src of the first <img> in the body, else "". */
    fun convert(body: String): String = firstImage.find(body)?.groupValues?.get(1) ?: ""
}

/** The reverse of Converters.convert(Boolean). */
fun toBoolean(value: Long) = value == 1L
