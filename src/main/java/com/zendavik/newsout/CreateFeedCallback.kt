/*
 * Sends a request to add a feed once a folder list is passed in, then stores the server's reply
 * against those folders. Both success and any failure are reported back through the matching
 * callback on the main thread.
 */
package com.zendavik.newsout

import com.zendavik.newsout.nextcloud.NextcloudNewsFolder
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

class CreateFeedCallback(
    private val name: String,
    private val folderId: Long,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit
) : (List<NextcloudNewsFolder>) -> Unit {
    override fun invoke(folders: List<NextcloudNewsFolder>) {
        launchRequest {
            try {
                // Escape the url so it cannot break out of the JSON string
                val escapedName = name.replace("\\", "\\\\").replace("\"", "\\\"")
                val response: String = Api.client.post {
                    url(Api.baseUrl + "/feeds")
                    body = TextContent("{\"url\": \"$escapedName\",\"folderId\": $folderId}", ContentType.Application.Json)
                }
                Api.storeFeed(folders, response)

                launchOnMain { onSuccess() }
            } catch (e: Throwable) {
                launchOnMain { onError() }
            }
        }
    }
}
