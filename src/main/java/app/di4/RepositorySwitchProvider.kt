/*
 * Builds one of five payment or profile objects, selected by switchId, and makes a new one on
 * every get(): an OrderPaymentHandler, a CardsPaymentsUseCase, a Sec3dWrapperViewModel, a
 * TipPayment or a ProfileRepository. Both providers are read once per call and cast to whatever
 * the chosen case needs, so the types they must supply depend entirely on switchId. module is cast
 * as well, to TypeSystemAdapter in cases 0 and 4 and to AppServices in cases 1 to 3. A module of
 * the wrong type throws ClassCastException in the matching cases.
 */
package app.di4

import android.content.Context
import app.basket.OrderPaymentHandler
import app.core.AppServices
import app.core.TipsParams
import app.coroutines5.TipPayment
import app.device.DeviceInfo
import app.payment.impl.PaymentProcessor as PayUseCase
import app.effects.PaymentsUseCase
import app.typesystem.TypeSystemAdapter
import scope.CoroutineDispatchers
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import internal.provider.ProviderBase
import app.storage.ProfileDataInteractor
import loyalty.BasketInteractor
import payment.cards.CardsRepository
import payment.sec3d.Sec3dWrapperViewModel
import profile.data.ProfileRepository
import cardspayments.CardsPaymentsUseCase
import io.ktor.client.HttpClient

/** Builds the binding selected by [switchId]; [module] is the owning module, cast per case. */
class RepositorySwitchProvider(
    val module: Any,
    val contextProvider: Provider<*>,
    val paramsProvider: Provider<*>,
    val switchId: Int
) : ProviderBase {
    override fun get(): Any {
        return when (switchId) {
            0 -> {
                val typeSystemAdapter = module as TypeSystemAdapter
                val payUseCase = contextProvider.get() as PayUseCase
                val coroutineDispatchers = paramsProvider.get() as CoroutineDispatchers
                OrderPaymentHandler(
                    payUseCase = payUseCase,
                    ordersScope = CoroutineScope(coroutineDispatchers.main)
                )
            }
            1 -> {
                val appServices = module as AppServices
                val cardsRepository = contextProvider.get() as CardsRepository
                val paymentsUseCase = paramsProvider.get() as PaymentsUseCase
                CardsPaymentsUseCase(
                    cardsRepository = cardsRepository,
                    paymentsUseCase = paymentsUseCase
                )
            }
            2 -> {
                val appServices = module as AppServices
                val basketInteractor = contextProvider.get() as BasketInteractor
                val profileDataInteractor = paramsProvider.get() as ProfileDataInteractor
                Sec3dWrapperViewModel(
                    basketInteractor = basketInteractor,
                    profileDataInteractor = profileDataInteractor
                )
            }
            3 -> {
                val appServices = module as AppServices
                val httpClient = contextProvider.get() as HttpClient
                val tipsParams = paramsProvider.get() as TipsParams
                // Order id, amount and source are read from whatever TipsParams paramsProvider
                // returns at this get(). Each call therefore reflects the parameters current at
                // that moment.
                TipPayment(
                    httpClient = httpClient,
                    orderId = tipsParams.orderId,
                    amount = tipsParams.amount,
                    source = tipsParams.source
                )
            }
            else -> {
                // Any switchId outside 0 to 3, including negative values, ends up here. The same
                // Context is given both to DeviceInfo and to the repository itself.
                val typeSystemAdapter = module as TypeSystemAdapter
                val httpClient = contextProvider.get() as HttpClient
                val context = paramsProvider.get() as Context
                ProfileRepository(
                    httpClient = httpClient,
                    deviceDataProvider = DeviceInfo(context),
                    context = context
                )
            }
        }
    }
}
