/*
 * A single shared () -> Unit that does nothing when called.
 */
package com.zendavik.newsout

object NoOpAction : () -> Unit {
    override fun invoke() {
        //Do nothing
    }
}
