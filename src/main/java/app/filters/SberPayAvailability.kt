/*
 * Offers the card option only when a context is present, the banking package is installed and the
 * "sber_pay" flag is on. Updating an option runs the app-launch action on the io dispatcher. The
 * session flow emits once for each flag value.
 */
package app.filters

import app.activity.ActivityHolder
import activity.ActivityWatcher
import app.api.RemoteDataSource
import app.api.session.CreateOrderDataDto
import app.coroutines5.SuspendableAction
import payment.card.CardOption
import payment.card.EmptyPaymentOption
import payment.card.SberPayCardOption
import payment.card.SberPayWalletOption
import payment.card.WalletOption
import payment.models.OrderOutcome
import app.remoteconfig.ConfigRepository
import scope.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SberPayAvailability(
    val activityHolder: ActivityHolder,
    val dispatchers: CoroutineDispatchers,
    val source: SuspendableAction<CreateOrderDataDto>,
    val abTesting: ConfigRepository,
    val activityWatcher: ActivityWatcher,
) : RemoteDataSource {

    val packageChecker: PackageChecker = PackageChecker()

    override suspend fun submit(): List<CardOption> {
        // Without a context no option can be checked, so the list is empty.
        val context = activityHolder.context ?: return emptyList()
        val installed = try {
            context.packageManager.getPackageInfo("ru.sberbankmobile", 0)
            true
        } catch (e: Throwable) {
            false
        }
        // The flag is read once at call time and is not observed, so later flag changes need a new
        // submit call.
        return if (installed && abTesting.featureFlow("sber_pay").value) {
            listOf(SberPayCardOption.instance)
        } else {
            emptyList()
        }
    }

    /**
     * EmptyPaymentOption is accepted as well.
     */
    override fun isValid(option: WalletOption) =
        option is EmptyPaymentOption || option is SberPayWalletOption || option is SberPayCardOption

    override suspend fun updateOption(option: WalletOption, requestCode: Int?): Pair<CardOption, OrderOutcome?> =
        withContext(dispatchers.io) {
            OpenSberPayAppAction(this@SberPayAvailability, requestCode)
                .run(this)
        }

    override fun getSession(): Flow<Any?> = flow {
        // The flow is cold, so each collection starts its own collector on the flag flow and never
        // completes normally, because invoke returns Nothing.
        SberPayFlowCollector(this@SberPayAvailability).invoke(this)
    }
}
