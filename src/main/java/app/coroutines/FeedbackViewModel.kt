/*
 * Loads an order's feedback and keeps it both as the latest event in a replaying flow and in an
 * in-memory list. refresh fills the event, and clear resets the event and the list before it
 * reloads. findFeedback suspends until some non-null event exists, then looks in that event, the
 * list and the repository, in that order.
 */
package app.coroutines

import app.feedback.model.EmptyState
import app.feedback.model.Feedback
import app.feedback.model.FeedbackSource
import app.feedback.model.FeedbackStatus
import app.feedback.model.GetFeedbackUseCase as FeedbackStore
import app.feedback.model.FeedbackState
import app.feedback.model.Success
import feedback.FeedbackRepository
import logging.AnalyticsLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class FeedbackViewModel(feedbackRepository: FeedbackRepository) :
    FeedbackStore {

    private val feedbackRepository = feedbackRepository
    /**
     * Feedback fetched one order at a time by findFeedback; clear empties it.
     */
    private val state = MutableStateFlow(listOf<Feedback>())
    /**
     * Replays the latest value to new collectors, and drops the oldest value instead of suspending
     * when full, so emit and tryEmit never wait.
     */
    override val events = MutableSharedFlow<FeedbackState?>(1, 1, BufferOverflow.DROP_OLDEST)

    override suspend fun clear() {
        // Replacing the replayed value with null first makes findFeedback wait for the refresh
        // below rather than reuse the old result.
        events.tryEmit(null)
        state.value = emptyList()
        refresh()
    }

    override suspend fun findFeedback(orderId: String): FeedbackState {
        try {
            // Waits for the first loaded result and reuses it when it matches the order
            val result = events.first { it != null }
            // An EmptyState event also passes the wait above but gives no cached feedback here.
            val cached = (result as? Success)?.feedback
            if (cached != null && cached.orderId == orderId) {
                return Success(cached)
            }

            val existing = state.value.find { it.orderId == orderId }
            if (existing != null) {
                return Success(existing)
            }

            // Reached only when neither the event nor the list holds this order.
            val freshFeedback = feedbackRepository.getFeedback(orderId)
            if (freshFeedback != null) {
                // Each retry rebuilds the new list from a fresh read of state.value, until state.compareAndSet
                // accepts it.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current + freshFeedback))
            }
            // When the repository returns null, this still reports Success, wrapping null.
            return Success(freshFeedback)
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation is not logged or turned into EmptyState.
            if (e is CancellationException) throw e
            // Every registered logger gets any other exception, and the caller sees EmptyState.
            for (logger in AnalyticsLogger.listeners) {
                logger.onError(this, null, e)
            }
            return EmptyState.INSTANCE
        }
    }

    override suspend fun send(
        orderId: String,
        preventClose: FeedbackSource
    ) {
        try {
            feedbackRepository.postOrderEvent(orderId)
        } catch (e: Exception) {
            for (logger in AnalyticsLogger.listeners) {
                logger.onError(this, null, e)
            }
        }
    }

    override suspend fun refresh() {
        try {
            // Feedback whose status is not PENDING, or a null result, becomes null, so the event
            // is Success(null).
            val loaded = feedbackRepository.getFeedbacks()
                .takeIf { it?.status == FeedbackStatus.PENDING }
            events.emit(Success(loaded))
        } catch (e: Exception) {
            events.emit(EmptyState.INSTANCE)
        }
    }
}
