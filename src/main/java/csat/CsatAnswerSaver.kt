/*
 * Submits a rating and comment on the repository's IO dispatcher, printing and swallowing any
 * failure.
 */
package csat

import feedback.questions.QuestionRequest
import kotlinx.coroutines.withContext

class CsatAnswerSaver(private val csatRepository: QuestionRequest) {
    suspend fun saveAnswer(rate: Int, comment: String) {
        try {
            withContext(csatRepository.dispatchers.io) {
                // A rate of 0 is sent as 1.
                csatRepository.submitAnswer(rate + 1, comment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
