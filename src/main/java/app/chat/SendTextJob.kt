package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import messaging.MessageSender
import badge.SendTextMessage
import requests.ChatAction
import requests.ChatRequest

/**
 * Sends the request's text. A request that is not a ChatRequest makes the cast throw
 * ClassCastException.
 */
class SendTextJob(
    val chatViewModel: ChatViewModel,
    val request: ChatAction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow(
            SendTextMessage((request as ChatRequest).text, chatViewModel.addMessageUseCase as MessageSender)
        ).collect()
    }
}
