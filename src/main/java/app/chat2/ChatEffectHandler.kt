package app.chat2

import analytics.AnalyticsEvent
import app.messages.MessageCache
import chat.CloseChatEvent
import chat.OpenChatEvent
import chat.OpenDishesFeedback
import kotlinx.coroutines.sync.withLock

internal suspend fun ChatEffectHandler(store: NegativeFeedbackViewModel) {
    // This is a quick exit that skips the lock, and the check is repeated under the mutex because
    // the state may change meanwhile.
    if (store.getState().sendingLoading) {
        return
    }

    store.mutex.withLock {
        if (store.getState().sendingLoading) {
            return
        }
        store.updateState { copy(sendingLoading = true) }

        store.logEvent(AnalyticsEvent.NEGATIVE_FEEDBACK_SEND)

        // With no stored feedback structure nothing is sent and nextAction stays null. The chat
        // message below is still sent, and no screen effect follows.
        val payload = store.dislikeUseCase.state.value

        // The response names the screen to continue with.
        val nextAction: String? = payload?.let {
            store.negativeFeedbackUseCase.fetchReason(
                payload.questionId,
                payload.answerId,
                store.getState().content?.reasons?.filter { item ->
                    item.isChecked
                }?.map { item ->
                    item.id
                }.orEmpty(),
                store.getState().content?.comment.orEmpty(),
            )
        }

        // For dishes rating the chat message is not sent, and the text is kept as a draft further
        // down.
        if (nextAction == "dishes_rate") {
            store.logEvent(AnalyticsEvent.DISHES_RATE_OPEN)
        } else {
            val content = store.getState().content
            val message = content?.let { store.buildMessage(it) }
            if (message != null) {
                store.innerMessageSender.sendWhenReady(message)
            }
        }

        if (nextAction == "chat") {
            store.sendAction(OpenChatEvent())
        } else if (nextAction == "dishes_rate") {
            val id = store.getState().content?.orderId
            // Without a content id, no draft is stored and the rating screen does not open.
            if (id != null) {
                val text = store.getState().content?.let { store.buildMessage(it) }
                if (text != null) {
                    (store.delayedMessagesContainer as MessageCache).messages[id] = text
                }
                store.sendAction(OpenDishesFeedback(id))
            }
        } else if (!nextAction.isNullOrEmpty()) {
            // Any other non-empty action closes the screen, while a null or empty action leaves it
            // open.
            store.sendAction(CloseChatEvent())
        } else {
            // The screen stays open, so Send is offered again; otherwise the flag stays set and a
            // queued second tap ends at the check above.
            store.updateState { copy(sendingLoading = false) }
        }
    }
}
