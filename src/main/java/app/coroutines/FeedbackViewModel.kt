package app.coroutines

import app.feedback.model.EmptyState
import app.feedback.model.Feedback
import app.feedback.model.FeedbackParams
import app.feedback.model.FeedbackStatus
import app.feedback.model.FeedbackStore
import app.feedback.model.LoadResult
import app.feedback.model.Success
import feedback.FeedbackRepository
import logging.AnalyticsLogger
import kotlinx.coroutines.channels.BufferOverflow as a_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o0

class FeedbackViewModel(feedbackRepository: FeedbackRepository) :
    FeedbackStore {

    private val feedbackRepository = feedbackRepository
    private val state = h4_2.a(listOf<Feedback>())
    private val events = o0.b(1, 1, a_2.DROP_OLDEST)

    /**
     * The order matters: events and the cached list are reset before refresh() publishes a new
     * result.
     */
    override suspend fun clear() {
        events.j(null)
        state.value = emptyList()
        refresh()
    }

    override suspend fun findFeedback(orderId: String): LoadResult {
        try {
            // Waits for the first loaded result and reuses it when it matches the order
            val result = m4_2.G0(events) { it != null } as LoadResult?
            val cached = (result as? Success)?.feedback
            // A cached result is reused only for the same orderId. Otherwise the in-memory list is
            // searched, then the repository.
            if (cached != null && cached.orderId == orderId) {
                return Success(cached)
            }

            val existing = state.value.find { it.orderId == orderId }
            if (existing != null) {
                return Success(existing)
            }

            val freshFeedback = feedbackRepository.getFeedback(orderId)
            if (freshFeedback != null) {
                // Each retry rebuilds the new list from a fresh read of state.value, until state.e
                // accepts it.
                do {
                    val current = state.value
                } while (!state.e(current, current + freshFeedback))
            }
            // A null from getFeedback still returns Success(null), and nothing is appended.
            return Success(freshFeedback)
        } catch (e: Exception) {
            // Every registered logger gets the exception, and the caller sees EmptyState.
            for (logger in AnalyticsLogger.loggers) {
                logger.log(this, null, e)
            }
            return EmptyState
        }
    }

    override suspend fun send(
        orderId: String,
        preventClose: FeedbackParams
    ) {
        try {
            // Failures are only logged, and the caller gets no signal.
            feedbackRepository.postOrderEvent(orderId)
        } catch (e: Exception) {
            for (logger in AnalyticsLogger.loggers) {
                logger.log(this, null, e)
            }
        }
    }

    override suspend fun refresh() {
        try {
            val loaded = feedbackRepository.getFeedbacks()
                .takeIf { it?.status == FeedbackStatus.PENDING }
            events.a(Success(loaded))
        } catch (e: Exception) {
            events.a(EmptyState)
        }
    }
}
