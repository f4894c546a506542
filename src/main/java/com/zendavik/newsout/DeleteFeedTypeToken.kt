package com.zendavik.newsout

import io.ktor.client.call.TypeBase

/**
 * Subclass of TypeBase so String stays known as a type at runtime.
 */
class DeleteFeedTypeToken : TypeBase<String>()
