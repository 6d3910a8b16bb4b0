package banner

import app.navigation.QuestionAnswer

/**
 * Reads a question-and-answer page (description, image, table, title) from its URL.
 */
interface QuestionAnswerSource {
    suspend fun fetchQuestionAnswer(url: String): QuestionAnswer
}
