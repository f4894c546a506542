/*
 * Deletes one feed on the server, then tells the repository's event tracker, if one is set, and
 * runs onSuccess or onError on the main thread.
 */
package com.zendavik.newsout

import io.ktor.client.request.delete
import io.ktor.client.request.url
import kotlinx.coroutines.CoroutineScope

class DeleteFeedCoroutine(
    private val feedId: Long,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            Api.client.delete<String> {
                url(Api.baseUrl + "/feeds/$feedId")
            }
            // Only reached after the delete returns without throwing.
            FeedRepository.eventTracker()?.onFeedDeleted(feedId)

            launchOnMain { onSuccess() }
        } catch (e: Throwable) {
            launchOnMain { onError() }
        }
    }
}
