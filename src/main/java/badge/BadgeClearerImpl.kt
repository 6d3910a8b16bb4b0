package badge

import app.messages.UnreadMessagesInteractor

/**
 * Reads the support chat's messages once the chat screen has shown them: the newest page is loaded
 * again (the API counts the messages it hands out on that page as read) and the unread badge
 * clears.
 */
class BadgeClearerImpl(
    private val unreadMessagesInteractor: UnreadMessagesInteractor,
    private val messagesLoader: MessagesSourceUseCase,
) {

    suspend fun clearBadges() {
        messagesLoader.loadMessages(null)
        unreadMessagesInteractor.clear()
    }
}
