// TypeBase is internal to ktor since 1.4; its class is still public to the JVM.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zendavik.newsout

import io.ktor.client.call.TypeBase

/**
 * Subclass of TypeBase so String stays known as a type at runtime.
 */
class DeleteFeedTypeToken : TypeBase<String>()
