/*
 * Sends one image message for a uri through the view model's add-message sender.
 */
package app.chat

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import badge.MessageSender
import badge.SendImageMessage

class SendMediaJob(
    val chatViewModel: ChatViewModel,
    val uri: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flow is cold, so collect() runs the send and discards any Booleans it emits.
        flow<Boolean> {
            SendImageMessage(chatViewModel.addMessageUseCase as MessageSender, uri)(this)
        }.collect()
    }
}
