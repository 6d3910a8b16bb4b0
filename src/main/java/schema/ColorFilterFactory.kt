package schema

import android.content.Context
import app.api.marker.SerializableMarker
import app.cache.KeyedBucketStore
import app.chat.ChatViewModel
import app.chat.data.MessagesRemoteDataSource
import app.chat.data.TaskCollection
import app.factory2.MessagesPagerCreator
import app.media.UriImageEncoder
import app.messages.MessageSender
import app.messages.PresenceNotifier
import app.messages.UnreadMessagesInteractor
import app.model5.ApiModel
import app.typesystem.TypeSystemAdapter
import badge.BadgeClearerImpl
import badge.MessagesListBuilder
import badge.MessagesLoader
import di2.AppComponent
import factories.FactoryApi
import factory2.ChatApiImpl
import injection.ComponentFactory
import session.SessionFactory
import session.SessionSource

/**
 * The chat feature component that TypeSystemAdapter.createFeatureHolder builds on a fresh
 * TypeSystemAdapter module from the features registered in FeatureRegistry.
 */
class ColorFilterFactory(
    val module: TypeSystemAdapter,
    val api: ApiModel,
    val sessionSource: SessionSource,
    val customComboState: FactoryApi,
    val serializableMarker: SerializableMarker,
    val context: Context,
) {
    /**
     * The chat screen's view model. Its history loader, list builder and sender share one message
     * store and one chat data source; the image channels come from the session feature, the
     * message listener and unread count from the chat feature.
     */
    fun viewModel(): ChatViewModel {
        val chatApi = customComboState as ChatApiImpl
        val remoteDataSource = MessagesRemoteDataSource((api as AppComponent).httpClient())
        val messagesStore = ComponentFactory(5, module).get() as TaskCollection
        val messagesLoader = MessagesLoader(messagesStore, remoteDataSource)
        return ChatViewModel(
            context,
            (sessionSource as SessionFactory).provider.get() as KeyedBucketStore,
            chatApi.kitchenProvider.get() as PresenceNotifier,
            MessageSender(remoteDataSource),
            MessagesPagerCreator(messagesLoader, MessagesListBuilder(messagesStore)),
            badge.MessageSender(remoteDataSource, UriImageEncoder(context), MessagesListBuilder(messagesStore), messagesStore),
            BadgeClearerImpl(chatApi.unreadMessagesProvider.get() as UnreadMessagesInteractor, messagesLoader),
        )
    }
}
