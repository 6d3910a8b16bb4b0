package feedback.questions

import csat.Csat
import scope.CoroutineDispatchers
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Shared state for the calls on one question; only answerId changes.
 */
class QuestionRequest(
    val httpClient: HttpClient,
    val dispatchers: CoroutineDispatchers,
    val questionId: String
) {
    // Filled in when the question is loaded; used in the answer path.
    var answerId: String? = null

    /** Closes the question without an answer; true when the server accepted it. */
    suspend fun closeQuestion(): Boolean = CloseQuestion(this).run()

    /** Sends the rating and comment as the answer; true when the server accepted it. */
    suspend fun submitAnswer(rating: Int, comment: String): Boolean = SubmitAnswer(this, rating, comment).run()

    /**
     * Loads the question (title, the five rating icons, comment title and button) and the screen
     * shown after the answer; keeps the question's answer id for [submitAnswer].
     */
    suspend fun loadCsat(): Csat {
        val response = httpClient.get("questions/$questionId").body<JsonObject>()
        val question = response.getValue("question").jsonObject
        val success = response.getValue("success").jsonObject
        answerId = question.getValue("answer_id").jsonPrimitive.content
        return Csat(
            title = question["title"]?.jsonPrimitive?.contentOrNull,
            iconsUrl = (question["options"] as? JsonObject)?.let { options ->
                (1..5).map { options.getValue("$it").jsonPrimitive.content }.toImmutableList()
            },
            commentTitle = question.getValue("comment_title").jsonPrimitive.content,
            sendButton = question.getValue("button").jsonPrimitive.content,
            successImageUrl = success.getValue("image").jsonPrimitive.content,
            successTitle = success.getValue("title").jsonPrimitive.content,
            successButton = success.getValue("button").jsonPrimitive.content,
        )
    }
}
