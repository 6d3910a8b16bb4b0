/*
 * Builds one of six network-facing objects from a single provider, chosen by the id fixed at
 * construction. Four branches wrap an HttpClient, and one wraps a TaskCollection. Id 4 instead
 * asks the module for a PrefNamesHolder. Ids above 4 and negative ids build ReceiptRemoteSource.
 */
package app.factory

import address.list.data.AddressRepository
import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import badge.MessagesListBuilder
import app.chat.data.TaskCollection
import io.ktor.client.HttpClient
import orders.network.OrdersApi
import app.coroutines5.OrderCreator
import prefs.PrefNamesHolder
import app.receipts.ReceiptRemoteSource
import app.typesystem.TypeSystemAdapter

class NetworkServiceFactory(
    val module: Any,
    val provider: Provider<*>,
    val id: Int,
) : Factory<Any> {
    // id selects which of the bindings held here is built.
    override fun get(): Any {
        return when (id) {
            0 -> {
                val httpClient = provider.get() as HttpClient
                AddressRepository(httpClient)
            }
            1 -> {
                val messagesStore = provider.get() as TaskCollection
                MessagesListBuilder(messagesStore)
            }
            2 -> {
                val httpClient = provider.get() as HttpClient
                OrdersApi(httpClient)
            }
            3 -> {
                val httpClient = provider.get() as HttpClient
                OrderCreator(httpClient)
            }
            4 -> {
                // Only this branch reads module. For the other ids it may be any object, but here
                // it must be a TypeSystemAdapter or the cast throws.
                val typeSystemAdapter = module as TypeSystemAdapter
                val context = provider.get() as Context
                val prefNamesHolder: PrefNamesHolder = typeSystemAdapter.providePrefNamesHolder(context)
                // A null result from the module throws NullPointerException here instead of being
                // handed to whatever injects it.
                Preconditions.checkNotNullFromProvides(prefNamesHolder)
                prefNamesHolder
            }
            else -> {
                val httpClient = provider.get() as HttpClient
                ReceiptRemoteSource(httpClient)
            }
        }
    }
}
