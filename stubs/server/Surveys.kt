// The API replacement's surveys (see ApiServer): the CSAT questions (`questions/{id}`, their
// answers and their closing) and the fake doors (`fake_doors/{id}` and their answers), from the
// seed. An operator puts a question or a door into the remote settings (`ask`, `openDoor`); one
// that is answered or closed leaves them. A dislike of an order's feedback (Feedback) opens an
// answer to the seed's question of its reasons (`open`); its answer records the reasons chosen and
// the comment, and names the step that follows (`destination`: the dishes' rating when a chosen
// reason is about the dishes, else the question's own next step).
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Surveys(private val server: ApiServer) {

    private val questions = server.seed["questions"]?.jsonArray.orEmpty().map { it.jsonObject }
        .associateBy { it.getValue("id").jsonPrimitive.content }

    private val doors = server.seed["fake_doors"]?.jsonArray.orEmpty().map { it.jsonObject }
        .associateBy { it.getValue("id").jsonPrimitive.int }

    /** An answer to a question, opened when the question is loaded: the rating and comment sent. */
    class Answer(val questionId: String, val id: String) {
        var rated: Int? = null
        var comment: String? = null
        /** The reasons (the options' values) chosen, for a question of reasons. */
        var reasons: List<String>? = null
    }

    /** The answers opened, in order. */
    val answers: MutableList<Answer> = java.util.Collections.synchronizedList(mutableListOf())

    /** The questions closed without an answer, in order. */
    val closed: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** A fake door's answer: "success" with the user's comment, or "closed". */
    class DoorAnswer(val doorId: Int, val status: String, val comment: String?)

    /** The fake doors' answers, in order. */
    val doorAnswers: MutableList<DoorAnswer> = java.util.Collections.synchronizedList(mutableListOf())

    /** Opens an answer to the seed's question [id] and gives the question with it (the app's QuestionDto). */
    fun open(id: String): JsonObject {
        val question = questions.getValue(id)
        val answer = Answer(id, (answers.size + 1).toString()).also { answers += it }
        return buildJsonObject {
            put("question_id", id)
            put("answer_id", answer.id)
            put("title", question.getValue("title"))
            put("button", question.getValue("button"))
            put("options", JsonArray(question.getValue("options").jsonArray.map { option ->
                JsonObject(option.jsonObject.filterKeys { it == "value" || it == "message" })
            }))
        }
    }

    /** Puts the seed's question [id] into the remote settings under its event trigger, as an operator would. */
    fun ask(id: String) {
        val question = questions.getValue(id)
        setting("questions", buildJsonObject {
            put("question_id", id)
            put("event_trigger", question.getValue("event_trigger"))
        })
    }

    /** Puts the seed's fake door [id] into the remote settings, as an operator would. */
    fun openDoor(id: Int) {
        val door = doors.getValue(id)
        setting("fake_doors", JsonObject(door.filterKeys { it in listOf("id", "type", "background", "image_url", "description") }))
    }

    private fun setting(list: String, entry: JsonObject) {
        server.menu.settings[list] = JsonArray(server.menu.settings[list]?.jsonArray.orEmpty() + entry)
    }

    /** Takes the entries whose [key] is [value] off the settings' [list]. */
    private fun withdraw(list: String, key: String, value: String) {
        val entries = server.menu.settings[list]?.jsonArray ?: return
        server.menu.settings[list] = JsonArray(entries.filterNot { it.jsonObject[key]?.jsonPrimitive?.content == value })
    }

    init {
        server.route("GET questions/{}") {
            val question = questions[params[0]] ?: throw ApiServer.Failure(404, "No question: ${params[0]}")
            val answer = Answer(params[0], (answers.size + 1).toString()).also { answers += it }
            csatResponse(question, answer)
        }
        server.route("PUT questions/{}/answers/{}") {
            val answer = answers.firstOrNull { it.questionId == params[0] && it.id == params[1] }
                ?: throw ApiServer.Failure(404, "No answer ${params[1]} to question ${params[0]}")
            answer.rated = body["rated"]?.jsonPrimitive?.intOrNull
            answer.comment = body["comment"]?.jsonPrimitive?.content
            answer.reasons = body["reasons"]?.jsonArray?.map { it.jsonPrimitive.content }
            withdraw("questions", "question_id", params[0])
            val question = questions.getValue(params[0])
            question["next"]?.let { next ->
                val chosen = question.getValue("options").jsonArray.map { it.jsonObject }
                    .filter { it.getValue("value").jsonPrimitive.content in answer.reasons.orEmpty() }
                val destination = chosen.firstNotNullOfOrNull { it["next"] } ?: next
                buildJsonObject { put("destination", destination) }
            } ?: JsonObject(emptyMap())
        }
        server.route("POST questions/{}/close") {
            if (params[0] !in questions) throw ApiServer.Failure(404, "No question: ${params[0]}")
            closed += params[0]
            withdraw("questions", "question_id", params[0])
            JsonObject(emptyMap())
        }
        server.route("GET fake_doors/{}") {
            val door = doors[params[0].toIntOrNull()] ?: throw ApiServer.Failure(404, "No fake door: ${params[0]}")
            buildJsonObject {
                put("question", door.getValue("question"))
                put("success", door.getValue("success"))
            }
        }
        server.route("POST fake_doors/{}/answer") {
            val id = params[0].toIntOrNull()?.takeIf { it in doors } ?: throw ApiServer.Failure(404, "No fake door: ${params[0]}")
            val status = body["status"]?.jsonPrimitive?.content ?: throw ApiServer.Failure(400, "status is required")
            doorAnswers += DoorAnswer(id, status, body["comment"]?.jsonPrimitive?.takeIf { it.isString }?.content)
            withdraw("fake_doors", "id", id.toString())
            JsonObject(emptyMap())
        }
    }

    /** The question and its thanks (the CSAT screen's CsatResponse), with the answer's id. */
    private fun csatResponse(question: JsonObject, answer: Answer) = buildJsonObject {
        put("question", buildJsonObject {
            put("question_id", answer.questionId)
            put("answer_id", answer.id)
            question["title"]?.let { put("title", it) }
            question["options"]?.jsonArray?.let { icons ->
                put("options", buildJsonObject { icons.forEachIndexed { index, icon -> put("${index + 1}", icon) } })
            }
            put("comment_title", question.getValue("comment_title"))
            put("button", question.getValue("button"))
        })
        put("success", question.getValue("success"))
    }
}
