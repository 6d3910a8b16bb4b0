/*
 * Tells the server the fake door was closed by posting a "closed" answer with no data, and returns
 * what mapStatus makes of the HTTP status.
 */
package tordelix.impl

import app.tordelix.TordeLixRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import network.mapStatus as handleStatus

suspend fun TordeLixContext.closeTordeLixAnswerCoroutine() = handleStatus(
    httpClient.post("fake_doors/$tordeLixId/answer") {
        setBody(TordeLixRequest("closed", null))
    }.status
)
