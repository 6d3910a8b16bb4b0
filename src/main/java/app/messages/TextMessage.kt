package app.messages

import java.util.Date

/**
 * A text message bubble: [body] is the message text, [time] its formatted time of day, and
 * [isIncoming] is set for messages from the support side.
 */
class TextMessage(
    val id: String,
    val body: String,
    val isIncoming: Boolean,
    val time: String,
    val sender: Sender,
    val createdAt: Date
) : DatedEvent(createdAt)
