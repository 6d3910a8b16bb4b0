package app.filters

import app.activity.ActivityHolder
import app.analytics2.ActivityWatcher
import app.analytics2.ScreenProvider
import app.api.ChannelUtils
import app.api.RemoteDataSource
import app.coroutines5.SuspendableAction
import payment.card.EmptyPaymentOption
import payment.card.SberPayCardOption
import payment.card.SberPayWalletOption
import payment.card.WalletOption
import app.payment.params.PaymentParams
import app.remoteconfig.ConfigRepository
import scope.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SberPayAvailability(
    val activityHolder: ActivityHolder,
    val dispatchers: CoroutineDispatchers,
    val source: SuspendableAction,
    val abTesting: ConfigRepository,
    val activityWatcher: ActivityWatcher,
) : RemoteDataSource {

    val packageChecker: ScreenProvider = ScreenProvider()

    /**
     * Without an activity context, no options are offered.
     */
    fun checkAvailable(params: PaymentParams): List<WalletOption> {
        val context = activityHolder.context ?: return emptyList()
        val installed = try {
            context.packageManager.getPackageInfo("ru.sberbankmobile", 0)
            true
        } catch (e: Throwable) {
            false
        }
        // Both the installed package and the "sber_pay" flag are required.
        return if (installed && ChannelUtils.flag(abTesting, "sber_pay").mappedValue) {
            listOf(SberPayCardOption)
        } else {
            emptyList()
        }
    }

    /**
     * Null is not supported; EmptyPaymentOption is accepted.
     */
    override fun isSupported(option: WalletOption?) =
        option is EmptyPaymentOption || option is SberPayWalletOption || option is SberPayCardOption

    /**
     * Runs on the io dispatcher, and the action's log tags come from this scope.
     */
    override suspend fun startPayment(option: WalletOption?, requestCode: Int?) =
        withContext(dispatchers.io) {
            OpenSberPayAppAction(this@SberPayAvailability, requestCode)
                .run(this)
        }

    /**
     * Cold flow: each collection reads the flag again.
     */
    override fun asFlow(): Flow<Any?> = flow {
        SberPayFlowCollector(this@SberPayAvailability).invoke(this)
    }
}
