package app.messages

import java.util.concurrent.ConcurrentHashMap
import kitchen.base.DelayedMessagesContainer

/**
 * Chat texts kept back per order id until their screen sends them through [sender].
 */
class MessageCache(val sender: MessageSender) : DelayedMessagesContainer {

    /** Pending text by order id. */
    val messages: MutableMap<String, String> = ConcurrentHashMap()
}
