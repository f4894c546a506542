package com.zendavik.newsout

import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Api {

	private val baseUrl = ""
	private val client = HttpClient()

	fun deleteFolder(folderId: Long, onSuccess: () -> Unit, onError: () -> Unit) {
		// A fresh scope per call; nothing here cancels it.
		CoroutineScope(Dispatchers.Default).launch {
			try {
				client.delete<String> {
					url("$baseUrl/folders/$folderId")
				}
				// Inside the try, so a tracker exception reports onError even though the folder
				// was already deleted.
				FeedRepository.eventTracker()?.onFolderDeleted(folderId)
				dispatch {
					onSuccess()
				}
			} catch (e: Throwable) {
				// Any failure of the request is reported through the error callback
				dispatch {
					onError()
				}
			}
		}
	}
}
