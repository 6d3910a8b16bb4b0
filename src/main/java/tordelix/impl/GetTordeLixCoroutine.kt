/*
 * Fetches one fake door's content by tordeLixId and turns the decoded response into a TordeLix
 * made of a question part and a success part.
 */
package tordelix.impl

import app.coroutine.TordeLix
import app.coroutine.TordeLixQuestion
import app.coroutine.TordeLixSuccess
import tordelix.data.response.GetTordeLixResponse
import io.ktor.client.call.body
import io.ktor.client.request.get

suspend fun TordeLixContext.getTordeLixCoroutine(): TordeLix {
    // The GET goes to fake_doors/{id}, so a tordeLixId of 7 gives fake_doors/7, and the body is
    // decoded straight into GetTordeLixResponse.
    val response = httpClient.get("fake_doors/$tordeLixId").body<GetTordeLixResponse>()

    val question = response.question
    val success = response.success
    // Fields are passed by position, so their order must match the TordeLixQuestion and
    // TordeLixSuccess constructors; the success part takes no placeholder.
    return TordeLix(
        TordeLixQuestion(
            question.title,
            question.description,
            question.buttonText,
            question.placeholder,
            question.imageUrl
        ),
        TordeLixSuccess(
            success.title,
            success.description,
            success.buttonText,
            success.imageUrl
        )
    )
}
