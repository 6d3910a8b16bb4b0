/*
 * Closes the current question on the repository's IO dispatcher; any exception, cancellation
 * included, is printed and not rethrown.
 */
package csat

import feedback.questions.QuestionRequest
import kotlinx.coroutines.withContext

class CsatSender(private val csatRepository: QuestionRequest) {
    suspend fun sendCsat() {
        try {
            withContext(csatRepository.dispatchers.io) {
                csatRepository.closeQuestion()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
