package app.messages

/**
 * A system line in the chat, such as a date divider.
 */
class TextItem(val text: String, time: Long) : TimedEvent(time)
