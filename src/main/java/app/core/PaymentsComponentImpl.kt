package app.core

import app.effects.PaymentsDependencies
import app.effects.PaymentsUseCase
import javax.inject.Provider

/**
 * The payments feature's component: the providers of the payment methods use case and of the
 * factory of pay use cases, as the app's wiring builds them.
 */
class PaymentsComponentImpl(
    private val paymentsUseCaseProvider: Provider<*>,
    @JvmField val payUseCaseFactoryProvider: Provider<*>,
) : PaymentsDependencies {

    fun paymentsUseCase(): PaymentsUseCase = paymentsUseCaseProvider.get() as PaymentsUseCase
}
