package badge

/**
 * Sends the user's chat messages (text or image) and holds the list shown on the chat screen.
 * [MessageSender] is the implementation; the chat screen reaches its members through it.
 */
interface SendMessageUseCase
