/*
 * Builds a discounts DataSource or a payment-selection interactor from three providers, chosen by
 * kind; kind 0 gives the DataSource and any other kind gives the interactor.
 */
package app.core

import app.analytics2.ScreenProvider
import payment.cards.CardsRepository
import app.api.RemoteDataSource
import app.api.SelectRepository
import companydiscounts.CompanyDiscountsRepository
import scope.CoroutineDispatchers
import discounts.DataSource
import javax.inject.Provider
import internal.provider.ProviderBase
import loyalty.BasketInteractor
import app.payment.impl.PaymentMethodsModel as PaymentSelectInteractor

@Suppress("UNCHECKED_CAST")
class RepositoryProvider(
    val switchingProvider: ScreenProvider,
    val primaryProvider: Provider<*>,
    val setProvider: Provider<*>,
    val dispatchersProvider: Provider<*>,
    val kind: Int,
) : ProviderBase {
    override fun get(): Any {
        when (kind) {
            0 -> {
                val companyDiscountsRepository = primaryProvider.get() as CompanyDiscountsRepository
                val basketInteractor = setProvider.get() as BasketInteractor
                val dispatchers = dispatchersProvider.get() as CoroutineDispatchers

                return DataSource(
                    companyDiscountsRepository,
                    basketInteractor,
                    dispatchers)
            }

            else -> {
                val paymentSelectRepository = primaryProvider.get() as SelectRepository
                // The unchecked cast checks only that the value is a Set; an element of another
                // type is not caught by this cast.
                val set = setProvider.get() as Set<RemoteDataSource>
                val dispatchers = dispatchersProvider.get() as CoroutineDispatchers

                // Each set element becomes one vararg argument after the dispatchers and
                // repository. The two-element set from PaymentFeatureFactory gives two arguments
                // and an empty set gives none, in the set's iteration order.
                return PaymentSelectInteractor(
                    dispatchers,
                    paymentSelectRepository,
                    *set.toTypedArray())
            }
        }
    }
}
