package app.messages

/**
 * An author header in the chat; [admin] marks a header of the support side, drawn as incoming.
 */
class FlaggedTextItem(val text: String, time: Long, admin: Boolean) : TimedEvent(time) {
    val isIncoming: Boolean = admin
}
