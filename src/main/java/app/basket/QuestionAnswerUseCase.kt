package app.basket

import app.navigation.QuestionAnswer

/**
 * The question-and-answer page of the basket; null when it could not be loaded.
 */
interface QuestionAnswerUseCase {
    suspend fun fetchQuestionAnswer(): QuestionAnswer?
}
