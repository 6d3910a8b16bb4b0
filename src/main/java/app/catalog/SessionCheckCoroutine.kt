/*
 * Reads the first remote settings value and starts one load job in the view model's scope: the
 * address-only load when an address exists and the setting is off, otherwise the full load.
 */
package app.catalog

import extensions.UiExtensions
import flows.FlowUtils
import tasks.startJob

suspend fun CatalogViewModel.SessionCheckCoroutine() {
    val isEnabled = FlowUtils.firstValue(
        this.remoteSettings,
    ) as Boolean
    if (this.hasAddress && !isEnabled) {
        UiExtensions.scopeOf(this).startJob {
            AddressOnlyCoroutine()
        }
    } else {
        UiExtensions.scopeOf(this).startJob {
            FullLoadCoroutine()
        }
    }
}
