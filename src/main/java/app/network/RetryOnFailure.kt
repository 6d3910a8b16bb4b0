package app.network

import io.ktor.client.plugins.ResponseException
import events.EventSender
import shared.retry

class RetryOnFailure(
    private val delayFactory: EventSender,
) {
    suspend operator fun invoke(cause: Throwable) {
        // Other failures are left alone; retryable ones are rethrown as the mapped error.
        val positionDelta = cause as? ResponseException ?: return
        // The result of retry is thrown, so a ResponseException never returns normally.
        throw retry(positionDelta, delayFactory)
    }
}
