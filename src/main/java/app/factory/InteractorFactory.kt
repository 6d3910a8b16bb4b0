/*
 * Builds one of five view models or helpers from five injected providers, and the id given at
 * construction chooses which one. Every branch calls each provider once, in order, and casts each
 * result to the type that branch needs. The providers wired in must therefore match the order of
 * the branch for the id used, or a cast throws ClassCastException. Each get call constructs a new
 * object from whatever the providers return.
 */
package app.factory

import app.remoteconfig.ConfigRepository
import app.activity.ActivityHolder
import address.list.data.AddressRepository
import app.address.flow.DeliveryAddressViewModel
import loyalty.BasketInteractor
import dagger.internal.Factory
import scope.CoroutineDispatchers
import events.EventSender
import javax.inject.Provider
import activity.ActivityWatcher
import app.model.MenuInteractor
import app.contract.OrderRepositoryPort
import app.flow3.OrderTrackingViewModel
import app.payment.impl.PaymentProcessor
import app.api.RemoteDataSource
import app.effects.ApplyCompanyDiscountUseCase
import app.effects.PaymentsUseCase
import app.session.PaymentsViewModel
import app.session.PaymentsScreenOpenParams
import app.coroutines5.SuspendableAction
import app.api.session.CreateOrderDataDto
import profile.domain.ProfileDataInteractor
import refundneed.RefundNeedInteractor
import resources.StringResolver
import app.filters.SberPayAvailability
import app.settings2.RemoteSettings

class InteractorFactory(
    val module: Any,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val fourthProvider: Provider<*>,
    val fifthProvider: Provider<*>,
    val id: Int,
) : Factory<Any> {
    // id selects which of the bindings held here is built.
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        return when (id) {
            // Positions matter: dispatchers come from the second provider here, from the fifth in
            // branch 1 and from the second again in branch 3.
            0 -> {
                val repository = firstProvider.get() as AddressRepository
                val coroutineDispatchers = secondProvider.get() as CoroutineDispatchers
                val basketInteractor = thirdProvider.get() as BasketInteractor
                val menuInteractor = fourthProvider.get() as MenuInteractor
                val profileDataInteractor = fifthProvider.get() as ProfileDataInteractor
                DeliveryAddressViewModel(repository, coroutineDispatchers, basketInteractor, menuInteractor, profileDataInteractor)
            }
            1 -> {
                // Here the first provider must yield an order repository rather than an address
                // repository, because each id maps the same providers to different dependencies.
                val orderRepository = firstProvider.get() as OrderRepositoryPort
                val menuInteractor = secondProvider.get() as MenuInteractor
                val refundNeedInteractor = thirdProvider.get() as RefundNeedInteractor
                val resourceProvider = fourthProvider.get() as StringResolver
                val coroutineDispatchers = fifthProvider.get() as CoroutineDispatchers
                OrderTrackingViewModel(orderRepository, menuInteractor, refundNeedInteractor, resourceProvider, coroutineDispatchers)
            }
            2 -> {
                val paymentsUseCase = firstProvider.get() as PaymentsUseCase
                val resourceProvider = secondProvider.get() as StringResolver
                val errorSender = thirdProvider.get() as EventSender
                val profileDataInteractor = fourthProvider.get() as ProfileDataInteractor
                // The set's elements become PaymentProcessor's trailing vararg arguments, so a set
                // of three data sources passes three arguments and an empty set passes none.
                val paymentsRepositories = fifthProvider.get() as Set<RemoteDataSource>
                PaymentProcessor(paymentsUseCase, resourceProvider, errorSender, profileDataInteractor,
                                 *paymentsRepositories.toTypedArray())
            }
            3 -> {
                val activityHolder = firstProvider.get() as ActivityHolder
                val dispatchers = secondProvider.get() as CoroutineDispatchers
                // Generic type arguments are erased at runtime, so this cast and the Set cast
                // above check only the raw type, and the unchecked-cast suppression covers both.
                val paymentSource = thirdProvider.get() as SuspendableAction<CreateOrderDataDto>
                val abTesting = fourthProvider.get() as ConfigRepository
                val activityWatcher = fifthProvider.get() as ActivityWatcher
                SberPayAvailability(activityHolder, dispatchers, paymentSource, abTesting, activityWatcher)
            }
            else -> {
                // Any id other than 0 to 3, negatives included, lands here and builds
                // PaymentsViewModel.
                val applyCompanyDiscountUseCase = firstProvider.get() as ApplyCompanyDiscountUseCase
                val paymentsUseCase = secondProvider.get() as PaymentsUseCase
                val resourceProvider = thirdProvider.get() as StringResolver
                // Resolved here but not passed on.
                val remoteSettings = fourthProvider.get() as RemoteSettings
                val paymentsScreenOpenParams = fifthProvider.get() as PaymentsScreenOpenParams
                PaymentsViewModel(applyCompanyDiscountUseCase, paymentsUseCase, resourceProvider, paymentsScreenOpenParams)
            }
        }
    }
}
