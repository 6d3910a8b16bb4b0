/*
 * Fetches question-and-answer content for the source URL fixed at construction. Any thrown error
 * becomes a null result, so callers get either data or null.
 */
package app.basket

import banner.QuestionAnswerSource as QuestionAnswerRepository
import app.navigation.QuestionAnswer
import banner.QuestionAnswerSource

class QuestionAnswerFetcher(
    private val source: String,
    questionAnswerRepository: QuestionAnswerRepository
) : QuestionAnswerUseCase {
    private val questionAnswerRepository: QuestionAnswerSource = questionAnswerRepository

    override suspend fun fetchQuestionAnswer(): QuestionAnswer? {
        return try {
            questionAnswerRepository.fetchQuestionAnswer(url = source)
        } catch (e: Throwable) {
            null
        }
    }
}
