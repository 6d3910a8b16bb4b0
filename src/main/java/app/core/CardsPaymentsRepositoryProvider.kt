package app.core

import android.content.Context
import app.analytics2.ScreenProvider
import app.api.session.CreateOrderDataDto
import app.coroutines5.SuspendableAction
import app.remoteconfig.ConfigRepository
import internal.provider.ProviderBase
import javax.inject.Provider
import payment.cards.CardsPaymentsRepository
import scope.CoroutineDispatchers

/**
 * Builds a new CardsPaymentsRepository on each get from the context, dispatchers, order source and
 * remote config providers; module is not read.
 */
class CardsPaymentsRepositoryProvider(
    val module: ScreenProvider,
    val contextProvider: Provider<*>,
    val dispatchersProvider: Provider<*>,
    val sourceProvider: Provider<*>,
    val abTestingProvider: Provider<*>,
) : ProviderBase {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        val context = contextProvider.get() as Context
        val dispatchers = dispatchersProvider.get() as CoroutineDispatchers
        val source = sourceProvider.get() as SuspendableAction<CreateOrderDataDto>
        val abTesting = abTestingProvider.get() as ConfigRepository
        return CardsPaymentsRepository(context, dispatchers, source, abTesting)
    }
}
