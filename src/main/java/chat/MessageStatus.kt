package chat

/**
 * Where an outgoing chat message stands, as its time line shows it: sent, delivered, read by the
 * kitchen, or failed.
 */
enum class MessageStatus {
    SENT,
    DELIVERED,
    READ,
    ERROR,
}
