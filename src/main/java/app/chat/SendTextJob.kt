/*
 * Sends the text of one send-button click as a message through the view model's add-message
 * sender.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import badge.MessageSender
import badge.SendTextMessage
import app.chat.screen.SendButtonClickEvent

/**
 * Sends the request's text.
 */
class SendTextJob(
    val chatViewModel: ChatViewModel,
    val request: SendButtonClickEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing runs until collect(), which performs the send and drops any Booleans emitted.
        flow<Boolean> {
            SendTextMessage(request.text, chatViewModel.addMessageUseCase as MessageSender)(this)
        }.collect()
    }
}
