// TypeBase is internal to ktor since 1.4; its class is still public to the JVM.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zendavik.newsout

import io.ktor.client.call.TypeBase

/**
 * Keeps String as a runtime-visible type argument through a TypeBase subclass.
 */
class FeedTypeToken : TypeBase<String>()
