package badge

import app.messages.UnreadMessagesInteractor

/**
 * Clears the support chat's unread badge once the chat screen has shown its messages.
 */
class BadgeClearerImpl(private val unreadMessagesInteractor: UnreadMessagesInteractor) {

    fun clearBadges() {
        unreadMessagesInteractor.clear()
    }
}
