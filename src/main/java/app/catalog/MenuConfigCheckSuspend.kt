package app.catalog

import app.settings2.SettingKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun CatalogViewModel.MenuConfigCheckSuspend(): suspend CoroutineScope.() -> Unit {
    return {
        // first() takes only the current settings and stops collecting, so later changes emit
        // nothing.
        val settings = remoteSettings.settings().first()
        val menuLink = settings.values[SettingKey.MENU]
        // Only a non-blank menu link is forwarded as an event.
        if (menuLink != null && !menuLink.isBlank()) {
            events.emit(MenuLinkEvent(menuLink))
        }
    }
}
