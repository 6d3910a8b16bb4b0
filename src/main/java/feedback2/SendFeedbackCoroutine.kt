/*
 * Sends the cached delayed message for the order, followed by every pending comment message. The
 * cached entry is removed whether or not anything is sent.
 */
package feedback2

import app.messages.MessageCache

internal class SendFeedbackCoroutine(private val viewModel: NegativeFeedbackViewModel) {
    suspend fun run() {
        // Take the delayed message stored for this order and drop it from the cache
        val messageCache = this.viewModel.delayedMessagesContainer as MessageCache
        // The cast requires delayedMessagesContainer to be a MessageCache.
        val delayedText = messageCache.messages.get(this.viewModel.orderId) as String?
        messageCache.messages.remove(this.viewModel.orderId)
        // With no cached text, or an empty one, nothing is sent even if pendingMessages has
        // entries. For example, cached "A" with pending "B\n" and "C\n" sends "A\nB\nC\n".
        if (delayedText != null && delayedText.isNotEmpty()) {
            val text = if (delayedText.length > 0) "$delayedText\n" else ""
            val builder = StringBuilder()
            for (message in this.viewModel.pendingMessages) {
                builder.append(message)
            }
            this.viewModel.messageSender.sendWhenReady(text + builder)
        }
    }
}
