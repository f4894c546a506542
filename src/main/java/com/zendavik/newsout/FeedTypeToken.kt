package com.zendavik.newsout

import io.ktor.client.call.TypeBase

/**
 * Keeps String as a runtime-visible type argument through a TypeBase subclass.
 */
class FeedTypeToken : TypeBase<String>()
