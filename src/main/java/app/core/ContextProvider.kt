/*
 * Builds one of three objects from the single value its provider yields, chosen by kind: a
 * DiscountsApiClient over an HttpClient, a PaymentFeatureFactory over a Context, or a
 * SelectedCardStore over a Context.
 */
package app.core

import android.content.Context
import app.analytics2.ScreenProvider
import app.api.SelectedCardStore
import io.ktor.client.HttpClient
import javax.inject.Provider
import internal.provider.ProviderBase
import kitchen.flow.DiscountsApiClient

class ContextProvider(
    val switchingProvider: ScreenProvider,
    val provider: Provider<*>,
    val kind: Int,
) : ProviderBase {
    override fun get(): Any {
        when (kind) {
            0 -> {
                val apiServiceFactory = provider.get() as HttpClient

                return DiscountsApiClient(
                    httpClient = apiServiceFactory)
            }

            1 -> {
                val context = provider.get() as Context

                return PaymentFeatureFactory(
                    context = context)
            }

            else -> {
                // Every kind other than 0 and 1 lands here; PaymentFeatureFactory uses kind 2 with
                // a Context factory.
                val context = provider.get() as Context

                return SelectedCardStore(
                    context = context)
            }
        }
    }
}
