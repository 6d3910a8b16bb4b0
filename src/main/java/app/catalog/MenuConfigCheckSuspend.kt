/*
 * Builds a coroutine block that reads the remote settings and emits their MENU link as a
 * MenuLinkEvent on eventChannel.
 */
package app.catalog

import app.settings2.EventTrigger as SettingKey
import app.settings2.settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun CatalogViewModel.MenuConfigCheckSuspend(): suspend CoroutineScope.() -> Unit {
    return {
        // first() waits for one emission, then stops collecting the flow.
        val settings = remoteSettings.settingsFlow().first()
        val menuLink = settings.settings[SettingKey.MENU]
        // Only a non-blank menu link is forwarded as an event.
        if (menuLink != null && !menuLink.isBlank()) {
            eventChannel.emit(MenuLinkEvent(menuLink))
        }
    }
}
