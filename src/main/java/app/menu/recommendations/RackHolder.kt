package app.menu.recommendations

import app.dishes.models.DishScreenRack
import dishes.DishesProxyStore

/**
 * Holds only the latest racks; each setRacks call replaces the previous list.
 */
class RackHolder : DishesProxyStore {
    private var racks = listOf<DishScreenRack>()

    override fun setRacks(racks: List<DishScreenRack>) {
        this.racks = racks
    }
}
