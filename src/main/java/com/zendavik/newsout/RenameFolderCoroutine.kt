/*
 * Launches a coroutine that renames a folder with a PUT to the API, records the rename, then
 * reports success or failure through callbacks run via launchOnMain.
 */
package com.zendavik.newsout

import io.ktor.client.request.put
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.renameFolderCoroutine(
    folderId: Long,
    name: String,
    onSuccess: () -> Unit,
    onError: () -> Unit,
) = launch {
    try {
        // Escape the name so quotes or backslashes cannot break the JSON body
        val escapedName = name.replace("\\", "\\\\").replace("\"", "\\\"")
        Api.client.put<String>("${Api.baseUrl}/folders/$folderId") {
            body = TextContent("""{"name": "$escapedName"}""", ContentType.Application.Json)
        }
        // Tracking runs only after the PUT returns without throwing, and a null tracker skips it;
        // a throw here also reaches onError.
        FeedRepository.eventTracker()?.trackRename(name, folderId)
        launchOnMain { onSuccess() }
    } catch (e: Throwable) {
        launchOnMain { onError() }
    }
}
