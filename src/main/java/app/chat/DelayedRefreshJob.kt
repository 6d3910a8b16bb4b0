package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import badge.BadgeClearerImpl

/** Clears the badges after a delay of 500 ms. */
class DelayedRefreshJob(
    val chatViewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the job is cancelled during the 500 ms delay, the badges are not cleared.
        delay(500L)
        (chatViewModel.readMessagesUseCase as BadgeClearerImpl).clearBadges()
    }
}
