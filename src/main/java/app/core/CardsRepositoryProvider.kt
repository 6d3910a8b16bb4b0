/*
 * Returns the CardsPaymentsRepository that the wrapped provider yields, after Dagger's null check;
 * kind picks a branch, but both branches do the same work, so every kind gives the same result.
 */
package app.core

import app.analytics2.ScreenProvider
import dagger.internal.Preconditions
import javax.inject.Provider
import internal.provider.ProviderBase
import payment.cards.CardsPaymentsRepository

class CardsRepositoryProvider(
    val switchingProvider: ScreenProvider,
    val provider: Provider<*>,
    val kind: Int,
) : ProviderBase {
    override fun get(): Any {
        when (kind) {
            0 -> {
                // A value of another type fails here with ClassCastException, before the null
                // check runs.
                val api = provider.get() as CardsPaymentsRepository

                Preconditions.checkNotNullFromProvides(api)

                return api
            }

            else -> {
                val api = provider.get() as CardsPaymentsRepository

                Preconditions.checkNotNullFromProvides(api)

                return api
            }
        }
    }
}
