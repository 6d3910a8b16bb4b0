package kitchen.base

import kotlinx.coroutines.flow.StateFlow

/**
 * The support chat's unread-messages count as the main screen's badge shows it
 * (app.messages.UnreadMessagesInteractor is the implementation).
 */
interface UnreadMessagesSource {
    /** The count, null until it was first loaded. */
    val unreadCount: StateFlow<Int?>

    /** Reads the count from the server again. */
    suspend fun loadUnreadCount()
}
