package kitchen.base

import kotlinx.coroutines.flow.Flow

/**
 * The number of the user's unread support-chat messages; null until it is known.
 */
interface UnreadMessagesSource {
    val unreadCount: Flow<Int?>
}
