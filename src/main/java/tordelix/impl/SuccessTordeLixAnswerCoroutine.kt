/*
 * Posts a "success" answer with the user's optional data to the same answer path used for closing,
 * and returns what mapStatus makes of the status.
 */
package tordelix.impl

import app.tordelix.TordeLixRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import network.mapStatus as handleStatus

suspend fun TordeLixContext.successTordeLixAnswerCoroutine(
    data: String?,
) = handleStatus(
    httpClient.post("fake_doors/$tordeLixId/answer") {
        setBody(TordeLixRequest("success", data))
    }.status
)
