/*
 * Reports analytics to AppMetrica. Construction launches one coroutine that activates the SDK
 * while holding a mutex, and another that logs map changes. Each track call launches a report that
 * waits on the same mutex, so no event is sent before activation has finished or failed.
 * setEnvironments merges pairs into a shared state flow and resends the whole map as a user
 * profile, while track copies only the kitchen and active_order entries into event parameters.
 * Exceptions from SDK calls go to every AnalyticsLogger listener instead of being rethrown.
 */
package analytics4

import analytics2.AnalyticsTracker
import android.app.Application
import co.touchlab.kermit.Logger
import firstlaunch.FirstLaunchRepository
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AnalyticsLogger
import scope.CoroutineDispatchers

class AnalyticsManager(
    private val application: Application,
    private val firstLaunchRepository: FirstLaunchRepository,
    coroutineDispatchers: CoroutineDispatchers
) : AnalyticsTracker, CoroutineScope {
    /**
     * Every coroutine launched here runs on the io dispatcher.
     */
    override val coroutineContext = coroutineDispatchers.io

    /**
     * Activation holds this lock, so events queued by track are not reported until activation
     * has finished or failed.
     */
    private val mutex = Mutex()

    private val state: MutableStateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())

    init {
        launch {
            mutex.withLock {
                try {
                    // shouldBeRequested is read once, when activation runs: if it is false, the
                    // first activation is reported as an update.
                    AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                        .handleFirstActivationAsUpdate(firstLaunchRepository.shouldBeRequested.value.not())
                        .withLogs()
                        .build()
                        .let { AppMetrica.activate(application, it) }
                    AppMetrica.enableActivityAutoTracking(application)
                } catch (e: Exception) {
                    AnalyticsLogger.listeners.forEach { listener ->
                        listener.onError(this@launch, null, e)
                    }
                }
            }
        }
        launch {
            state.collectLatest {
                // Logs each new environment map only in debug builds.
                if (BuildConfig.DEBUG) {
                    Logger.d { "state changed $it" }
                }
            }
        }
    }

    override fun getEnvironments(): Map<String, Any?> = state.value

    override fun setEnvironments(vararg values: Pair<String, Any?>) {
        values.forEach {
            // Pairs merge one by one, so a later pair overwrites an earlier one with the same key:
            // ("a", 1), ("a", 2) leaves a = 2.
            state.update { value ->
                value + (it.first to it.second)
            }
        }
        launch {
            try {
                UserProfile
                    .newBuilder()
                    .apply {
                        // The whole stored map is resent, not just the new pairs, and it is read
                        // when the coroutine runs, so it may already include later updates.
                        state.value.forEach {
                            when (it.value) {
                                is String -> Attribute
                                    .customString(it.key)
                                    .withValue(it.value as String)

                                is Number -> Attribute
                                    .customNumber(it.key)
                                    .withValue((it.value as Number).toDouble())

                                is Boolean -> Attribute
                                    .customBoolean(it.key)
                                    .withValue(it.value as Boolean)

                                // A null value adds no attribute. Numbers are sent as doubles, so
                                // Int 3 becomes 3.0. Any other type throws, the catch below
                                // handles it, and no profile is reported.
                                null -> null
                                else -> error(
                                    "Unsupported type ${it.value!!::class.java.name}",
                                )
                            }?.let { update ->
                                apply(update)
                            }
                        }
                    }
                    .build()
                    .let { AppMetrica.reportUserProfile(it) }
            } catch (e: Exception) {
                AnalyticsLogger.listeners.forEach { listener ->
                    listener.onError(this@launch, null, e)
                }
            }
        }
    }

    override fun track(event: String, vararg params: Pair<String, Any?>) {
        val paramsMap = params.toMap()
        val environments = getEnvironments()
            .filter {
                // Keys match regardless of case and are lowercased, so "Kitchen" is sent as
                // "kitchen".
                it.key.equals("kitchen", true) || it.key.equals("active_order", true)
            }
            .map { it.key.lowercase() to it.value }
        val finalParams =
            if (paramsMap.isEmpty()) {
                environments.toMap()
            } else {
                paramsMap.toMutableMap().apply {
                    // Environment values overwrite event parameters with the same key: a param
                    // kitchen = 1 plus environment Kitchen = 2 sends kitchen = 2.
                    putAll(environments)
                }
            }

        launch {
            // Blocks until activation has released the lock.
            mutex.withLock {
                try {
                    AppMetrica.reportEvent(
                        event,
                        finalParams,
                    )
                } catch (e: Exception) {
                    AnalyticsLogger.listeners.forEach { listener ->
                        listener.onError(this@launch, null, e)
                    }
                }
            }
        }
    }
}
