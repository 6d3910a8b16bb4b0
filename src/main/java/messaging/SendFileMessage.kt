package messaging

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sending a video or another file to the chat: the chat takes only texts and images, so nothing is
 * sent and the result is false.
 */
class SendFileMessage : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(downstream: FlowCollector<Boolean>) {
        downstream.emit(false)
    }
}
