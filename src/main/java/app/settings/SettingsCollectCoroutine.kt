/*
 * Suspending block that passes the owner's settingsFlow through m4_2.E0 and joins it with
 * configFlow through m4_2.K0, starting from ApiSettingsState(0, null). It then feeds the result
 * into the collector through a t_2 wrapper.
 */
package app.settings

import com.google.android.gms.internal.measurement.m4_2
import coroutine.g_2
import app.store.dispatch.t_2

class SettingsCollectCoroutine(
    private val owner: ApiSettingsOwner
) : suspend (g_2) -> Unit {

    override suspend fun invoke(collector: g_2) {
        val settingsOwner = owner
        val settingsFlow = m4_2.E0(settingsOwner.settingsFlow)
        val combined = m4_2.K0(
            settingsFlow,
            settingsOwner.configFlow,
            ApiSettingsState(0, null)
        )
        val forwarder = t_2(collector, 5)
        combined.c(forwarder)
    }
}
