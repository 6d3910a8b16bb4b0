/*
 * Builds one of four messaging dependencies on each get() call from the single injected provider.
 * The provider must yield the type that the chosen branch casts to, or get() throws
 * ClassCastException.
 */
package app.factory2

import app.chat.data.MessagesRemoteDataSource
import app.chat.data.UnreadCountRemoteSource
import app.messages.MessageCache
import app.messages.MessageSender
import app.messages.UnreadMessagesInteractor
import app.chat.data.UnreadCountRemoteSource as UnreadCountDataSource
import app.typesystem.TypeSystemAdapter
import io.ktor.client.HttpClient

class ClientProvider(
    private val module: TypeSystemAdapter,
    private val provider: javax.inject.Provider<*>,
    private val kind: Int,
) : dagger.internal.Factory<Any> {

    // kind selects which dependency is built from the provided instance
    override fun get(): Any = when (kind) {
        // Any kind outside 0 to 2, negatives included, falls to the else branch and builds
        // UnreadCountRemoteSource.
        0 -> MessageCache(provider.get() as MessageSender)
        1 -> MessageSender(MessagesRemoteDataSource(provider.get() as HttpClient))
        2 -> UnreadMessagesInteractor(provider.get() as UnreadCountDataSource)
        else -> UnreadCountRemoteSource(provider.get() as HttpClient)
    }
}
