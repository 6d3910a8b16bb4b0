/*
 * Waits for the first remote settings value, looks up its activeCsat entry keyed by the search
 * trigger name, and sends that entry, possibly null, as a BackAction.
 */
package app.menuitems

import app.search.event.BackAction
import app.config.RemoteSettingsImpl
import app.settings2.EventTrigger
import app.settings2.Settings as Settings2
import kotlinx.coroutines.flow.first

internal class SearchQueryAction(private val owner: SearchViewModel) {
    suspend fun run() {
        val flowOwner = (owner.remoteSettings as RemoteSettingsImpl).observeSettings()
        val defaultFlag = SearchViewModel.DEFAULT_FLAG
        val s = (flowOwner.first() as Settings2).activeCsat[EventTrigger.SEARCH.name] as String?
        owner.sendAction(BackAction(s))
    }
}
