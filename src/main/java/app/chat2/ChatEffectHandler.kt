package app.chat2

import analytics.AnalyticsEvent
import feedbackmodel.CloseScreen
import feedbackmodel.OpenChat
import feedbackmodel.OpenDishesRate
import kotlinx.coroutines.sync.withLock

internal suspend fun ChatEffectHandler(store: NegativeFeedbackViewModel) {
    // This is a quick exit that skips the lock, and the check is repeated under the mutex because
    // the state may change meanwhile.
    if (store.currentState().isLoading) {
        return
    }

    store.mutex.withLock {
        if (store.currentState().isLoading) {
            return
        }

        store.logEvent(AnalyticsEvent.NEGATIVE_FEEDBACK_SEND)

        // With no current order nothing is sent and nextAction stays null. The chat message below
        // is still sent, and no screen effect follows.
        val payload = store.orderRepository.order.value

        // The response names the screen to continue with.
        val nextAction: String? = payload?.let {
            store.feedbackRepository.sendNegativeFeedback(
                payload.orderId,
                payload.storeId,
                store.currentState().content?.reasons?.filter { item ->
                    item.isChecked
                }?.map { item ->
                    item.id
                }.orEmpty(),
                store.currentState().content?.comment.orEmpty(),
            )
        }

        // For dishes rating the chat message is not sent, and the text is kept as a draft further
        // down.
        if (nextAction == "dishes_rate") {
            store.logEvent(AnalyticsEvent.DISHES_RATE_OPEN)
        } else {
            val content = store.currentState().content
            val message = content?.let { store.messageText(it) }
            if (message != null) {
                store.chatRepository.sendMessage(message)
            }
        }

        if (nextAction == "chat") {
            store.sendEffect(OpenChat())
        } else if (nextAction == "dishes_rate") {
            val id = store.currentState().content?.id
            // Without a content id, no draft is stored and the rating screen does not open.
            if (id != null) {
                val text = store.currentState().content?.let { store.messageText(it) }
                if (text != null) {
                    store.commentDrafts.texts[id] = text
                }
                store.sendEffect(OpenDishesRate(id))
            }
        } else if (!nextAction.isNullOrEmpty()) {
            // Any other non-empty action closes the screen, while a null or empty action leaves it
            // open.
            store.sendEffect(CloseScreen())
        }
    }
}
