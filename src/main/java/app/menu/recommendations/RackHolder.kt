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

    /**
     * The super group pagers the dish screen pages through; the dish screen takes them and clears
     * them.
     */
    var pagers = listOf<SuperGroupNormeTraPager>()
        @JvmName("replacePagers") set

    /**
     * Keeps the super group pagers the dish screen pages through; each call replaces the previous
     * list.
     */
    fun setPagers(pagers: List<SuperGroupNormeTraPager>) {
        this.pagers = pagers
    }
}
