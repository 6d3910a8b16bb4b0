/*
 * State-copy function object that sets the TordeLix and new-badge flags on a screen state, casting
 * its argument to the menu categories state for index 0 and to the super-group state otherwise.
 */
package app.catalog.flow

import menu.MenuCategoriesScreenState
import app.settings2.Settings as Settings2
import app.supergroup.SuperGroupState

class StateUpdateLambda(
    private val hasColdDish: Boolean,
    private val settings: Settings2,
    private val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (index) {
            0 -> (p1 as MenuCategoriesScreenState).copy(
                isTordeLixEnabled = hasColdDish,
                isNewBadges = settings.newBadgesEnabled,
            )
            else -> (p1 as SuperGroupState).copy(
                isTordeLixEnabled = hasColdDish,
                isNewBadges = settings.newBadgesEnabled,
            )
        }
    }
}
