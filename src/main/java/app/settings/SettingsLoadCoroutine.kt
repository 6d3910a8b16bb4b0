/*
 * Suspending block that first runs ApiSettingsOwner.loadSettings for the owner, then collects
 * m4_2.A0 of the e field of the b_2 settingsSource into an h3_2 built from 5 and the owner. A
 * settingsSource of any other type throws ClassCastException.
 */
package app.settings

import androidx.compose.ui.platform.h3_2
import com.google.android.gms.internal.measurement.m4_2
import kotlinx.coroutines.CoroutineScope as g0_2
import app.serialization.b_2

class SettingsLoadCoroutine(
    private val owner: ApiSettingsOwner
) : suspend (g0_2) -> Unit {

    override suspend fun invoke(scope: g0_2) {
        val settingsOwner = owner
        ApiSettingsOwner.loadSettings(settingsOwner)
        val source = settingsOwner.settingsSource as b_2
        val flow = m4_2.A0(source.e, 1)
        val collector = h3_2(
            5,
            settingsOwner
        )
        flow.c(collector)
    }
}
