package app.model

import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

/**
 * Access to the menu, the catalog and the dishes of the current kitchen. Implemented by
 * app.menu.MenuFetcher on top of the product repository.
 */
interface MenuInteractor {

    /** Sends the chosen combo items of the meta item [s] and returns the updated info, or null. */
    suspend fun updateMenu(s: String, list: List<String>): Info?

    /** Refreshes the menu and its items. */
    suspend fun syncAll()

    /** Reloads everything when the cached data has grown stale. */
    suspend fun refreshIfStale()

    /** Loads the catalog; [flush] forces a fetch instead of the cached one. Null on failure. */
    suspend fun loadMenu(flush: Boolean): Catalog?

    /** The catalog as it is loaded. */
    fun getMenuData(): Flow<Catalog>

    /** The menu with its categories and super groups, each time it is loaded. */
    val menu: Flow<Menu>

    /** The dish with the given id, or null. */
    suspend fun findCategory(id: String): Dish?

    suspend fun getMenuList(): List<Dish>

    suspend fun getMenusNearby(latitude: Double, longitude: Double): List<Dish>

    suspend fun getNearbyStore(latitude: Double, longitude: Double): Menu?

    suspend fun getCurrentStore(): Menu?

    suspend fun getStoreItems(): List<MenuCategory>

    /** The first menu item whose metaItemId is [id], or null. */
    suspend fun findItemByCode(id: String): MenuItem2?

    suspend fun getMenusForStore(category: String, location: FreeMenuLocation?): List<MenuItem2>

    suspend fun getCategories(category: String): List<ComboGroup>

    suspend fun getPriceEstimate(s: String, latitude: Double?, longitude: Double?): SuperGroupDetail?

    /**
     * The combo menu as last loaded, for lookups that must not reload it.
     */
    val comboCache: Flow<Menu>
}
