package com.zendavik.newsout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs the block on the main thread without waiting for it. */
fun launchOnMain(block: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch { block() }
}

/** Runs the block in the background, in a fresh scope per call. */
fun launchRequest(block: suspend () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch { block() }
}
