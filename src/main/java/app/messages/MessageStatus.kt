package app.messages

/**
 * Delivery state of an outgoing chat message, held in [DatedEvent.tracker]: SENDING while the
 * request runs, then SENDED or ERROR.
 */
enum class MessageStatus {
    SENDING,
    SENDED,
    ERROR,
}
