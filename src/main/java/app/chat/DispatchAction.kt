/*
 * Zero-argument action on a ChatViewModel: kind 0 dispatches OnBackClickEvent, kind 1 dispatches
 * ImageButtonClickEvent.INSTANCE, and any other kind builds a MessagesSource.
 */
package app.chat

import app.chat.screen.ImageButtonClickEvent
import app.chat.screen.OnBackClickEvent
import app.messages.MessagesSource

class DispatchAction(private val owner: ChatViewModel, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> { owner.dispatch(OnBackClickEvent()); Unit }
        1 -> { owner.dispatch(ImageButtonClickEvent.INSTANCE); Unit }
        else -> {
            // The new source is stored as owner.pendingJob before it is returned.
            MessagesSource(owner.messagesPagerCreator.repository, owner.messagesPagerCreator.params)
                .also { owner.pendingJob = it }
        }
    }
}
