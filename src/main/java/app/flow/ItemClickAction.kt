/*
 * Reports a click on one cell of a banner pair to onItemSelected, passing the section's
 * positionGroupId and a null fourth argument.
 */
package app.flow

import app.catalog.SuperGroupBannerItem
import app.catalog.BannerRowPair
import app.catalog.SuperGroupBanner

class ItemClickAction(
    private val onItemSelected: (SuperGroupBannerItem?, Int, String, String?) -> Unit,
    private val pair: BannerRowPair,
    private val slotIndex: Int,
    private val group: SuperGroupBanner,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Mode 0 reports pair.first at slotIndex; any other mode reports pair.second at slotIndex
        // + 1, so slot 4 yields 4 for the first cell and 5 for the second.
        when (mode) {
            0 -> {
                val cols = pair.first
                onItemSelected(cols, slotIndex, group.positionGroupId, null)
            }
            else -> {
                val items = pair.second
                onItemSelected(items, slotIndex + 1, group.positionGroupId, null)
            }
        }
    }
}
