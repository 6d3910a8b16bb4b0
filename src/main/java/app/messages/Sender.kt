package app.messages

/**
 * The author shown above chat messages: a display name and an avatar image URL. Equal senders
 * share one author header.
 */
data class Sender(val name: String, val imageUrl: String)
