/*
 * Sends analytics events to the AppsFlyer SDK under an "af_" prefixed name, with each event's
 * params merged with stored user properties and the elapsed session time. Construction configures,
 * initializes and starts the SDK. The customer user id comes from the current auth data, then from
 * every non-null value of the auth flow, collected on a main-dispatcher scope. User properties sit
 * in a concurrent map that track reads and setEnvironments writes.
 */
package analytics6

import android.app.Application
import scope.CoroutineDispatchers
import analytics2.AnalyticsTracker
import auth.AuthStore
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import session.SessionClock as SessionTimer
import startup.LaunchRepository

class AppsFlyerAnalytics(
    context: Application,
    authStore: AuthStore,
    coroutineDispatchers: CoroutineDispatchers
) : AnalyticsTracker {
    private val appsFlyer = AppsFlyerLib.getInstance()
    private val context = context

    val userProperties = ConcurrentHashMap<String, Any?>()

    /**
     * Returns the live map rather than a copy, so callers see later changes.
     */
    override fun getEnvironments(): Map<String, Any?> = userProperties

    @Synchronized
    override fun setEnvironments(vararg environments: Pair<String, Any?>) {
        // A null value deletes the key, because ConcurrentHashMap does not accept null values.
        environments.forEach { (key, value) ->
            if (value == null) userProperties.remove(key) else userProperties[key] = value
        }
    }
    init {
        val scope = CoroutineScope(coroutineDispatchers.main)
        appsFlyer.setHost("", "appsflyersdk.com")
        appsFlyer.setAppId(context.packageName)
        appsFlyer.setDebugLog(false)
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", LaunchRepository(), context)
        authStore.getAuthData()?.let { authData -> appsFlyer.setCustomerUserId(authData.userId) }

        // Keeps the customer user id in sync with later auth changes
        scope.launch {
            authStore.authFlow.filterNotNull()
                .collect { authData -> appsFlyer.setCustomerUserId(authData!!.userId) }
        }

        appsFlyer.start(context)
    }

    override fun track(event: String, vararg params: Pair<String, Any?>) {
        val sessionTime = with(SessionTimer) {
            // A start time of 0 means no session has begun, so 0 is reported instead of the whole
            // epoch time.
            if (startTime == 0L) 0L else System.currentTimeMillis().minus(this.startTime)
        }
        appsFlyer.logEvent(context, "af_" + event, mutableMapOf<String, Any?>().apply {
            putAll(params.toMap())
            // Properties are added after params, so a property overrides a param with the same
            // key; SESSION_TIMER is added last and overrides both, e.g. param city=A and property
            // city=B sends B.
            putAll(userProperties)
            put("SESSION_TIMER", sessionTime)
        })
    }

}
