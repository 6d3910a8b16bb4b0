package app.chat

import app.messages.UnreadMessagesInteractor
import factories.FactoryApi
import factory2.ChatApiImpl
import features.FeatureRegistry
import kotlinx.coroutines.flow.StateFlow

/**
 * The support chat's unread-messages count, as the chat feature (ChatApiImpl, registered under
 * FactoryApi) keeps it: loaded from the API when a message arrives, cleared once the chat is read.
 * The menu's chat button shows it.
 */
fun chatUnreadCount(): StateFlow<Int?> {
    val chatApi = FeatureRegistry.features[FactoryApi::class.java]?.get() as? ChatApiImpl
        ?: throw IllegalStateException(FactoryApi::class.simpleName + " feature not found")
    return (chatApi.unreadMessagesProvider.get() as UnreadMessagesInteractor).unreadCount
}
