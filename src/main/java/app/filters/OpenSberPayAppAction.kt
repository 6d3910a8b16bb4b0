/*
 * Creates an order through the remote source, builds a deep link carrying the returned bank
 * invoice id and starts it, then suspends until the tracked activity state leaves and re-enters
 * the active state before returning the card option with the successful order. All collaborators
 * come from the shared availability object. The activity watcher must be an
 * ActivityLifecycleTracker, or the cast before the waits throws.
 */
package app.filters

import android.content.Intent
import android.net.Uri
import app.activitytrack.ActivityLifecycleTracker
import activity.ActiveState
import app.api.session.CreateOrderViaSberPay
import logging.LogLevel
import logging.Logs
import logtags.logTag
import payment.card.SberPayCardOption
import payment.models.Success
import app.payment.models.toOrderResult
import app.payment.sberpay.SberPayLinkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class OpenSberPayAppAction(
    private val availability: SberPayAvailability,
    private val requestCode: Int?,
) {

    suspend fun run(scope: CoroutineScope): Pair<SberPayCardOption, Success> {
        val response = availability.source.runSuspending { json ->
            // requestCode is sent as deliveryPrice, so a null requestCode gives a null deliveryPrice.
            json.encodeToJsonElement(CreateOrderViaSberPay.serializer(), CreateOrderViaSberPay(deliveryPrice = requestCode))
        }.toOrderResult()
        // A missing invoice id throws IllegalStateException, so no link is built and nothing is
        // launched.
        val h = response.bankInvoiceId ?: error("")
        // Throws NullPointerException when the holder has no context at this point.
        val context = availability.activityHolder.context!!
        val intent = Intent(Intent.ACTION_VIEW)
        // Deep link variants for opening the Sberbank app
        val linkType = SberPayLinkType.APP_SCHEME
        val (scheme, authority, path) = when (linkType) {
            SberPayLinkType.APP_SCHEME -> Triple("sberpay", "invoicing", "v2")
            SberPayLinkType.ONLINE_WEB -> Triple("https", "online.sberbank.ru", "app/sberpay/v2")
            SberPayLinkType.WEB -> Triple("https", "sberbank.ru", "app/sberpay/v2")
            SberPayLinkType.ANDROID_APP -> Triple("android-app", "ru.sberbankmobile", "sberpay/v2")
        }
        intent.data = Uri.Builder()
            .scheme(scheme)
            .authority(authority)
            .path(path)
            .appendQueryParameter("operationType", "app2App")
            .appendQueryParameter("bankInvoiceId", h)
            .build()
        // getPackageInfo throws when the package is absent, and any Throwable here is counted as
        // not installed.
        val installed = try {
            context.packageManager.getPackageInfo("ru.sberbankmobile", 0)
            true
        } catch (e: Throwable) {
            false
        }
        // When the app is missing nothing is launched and the call fails before the waits below.
        if (installed) {
            context.startActivity(intent)
        } else {
            error("Sberbank app is not installed")
        }

        (availability.activityWatcher as ActivityLifecycleTracker).stateFlow.first { it !is ActiveState }
        // Reached only once the state flow reports a non-active state, that is after the user has
        // left for the other app.
        val leaveLogger = Logs.logger
        if (leaveLogger.isLoggable()) {
            leaveLogger.log(LogLevel.DEBUG, scope.logTag(), "go to the sberbank")
        }

        (availability.activityWatcher as ActivityLifecycleTracker).stateFlow.first { it is ActiveState }
        // Reached once the state is active again, so the caller stays suspended for the whole
        // round trip to the other app and back.
        val returnLogger = Logs.logger
        if (returnLogger.isLoggable()) {
            returnLogger.log(LogLevel.DEBUG, scope.logTag(), "go back to the application")
        }

        // The order response obtained before the launch is wrapped in Success and paired with the
        // single card option instance.
        return SberPayCardOption.instance to Success(response)
    }
}
