package app.menu.recommendations

import app.dishes.models.DishScreenRack
import app.normetra.SuperGroupNormeTraPager
import dishes.DishesProxyStore

/**
 * Holds only the latest racks; each setRacks call replaces the previous list.
 */
class RackHolder : DishesProxyStore {
    private var racks = listOf<DishScreenRack>()

    override fun setRacks(racks: List<DishScreenRack>) {
        this.racks = racks
    }

    private var pagers = listOf<SuperGroupNormeTraPager>()

    /**
     * Keeps the super group pagers the dish screen pages through; each call replaces the previous
     * list.
     */
    fun setPagers(pagers: List<SuperGroupNormeTraPager>) {
        this.pagers = pagers
    }
}
