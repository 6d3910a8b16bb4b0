package app.combo

import app.model.Catalog
import app.model.ComboGroup
import app.model.Dish
import app.model.Info
import app.model.Menu
import app.model.SearchResult
import app.model.SuperGroupDetail

/**
 * The products API of the current kitchen: catalog, menu, dishes, combos, super groups and search.
 * Implemented by ProductRepository, which caches the catalog, the menu and the dishes.
 */
interface ProductsRepository {

    /** Sends the chosen meta item ids of the combo [id] and returns its updated nutrition info. */
    suspend fun changeCombo(id: String, list: List<String>): Info

    /** The catalog with the kitchen status; cached unless [forceRefresh]. */
    suspend fun getKitchen(forceRefresh: Boolean): Catalog

    /** The combo groups of the meta item [id]. */
    suspend fun fetchCustomItems(id: String): List<ComboGroup>

    /** The dishes of the menu; cached unless [forceRefresh]. */
    suspend fun getCustomItems(forceRefresh: Boolean): List<Dish>

    /** The menu with its categories; cached unless [forceRefresh]. */
    suspend fun getCombo(forceRefresh: Boolean): Menu

    /** The super group at the path [id], near the given coordinates when they are known. */
    suspend fun getSuperGroups(id: String, lat: Double?, lon: Double?): SuperGroupDetail

    /** Searches the menu for [query]. */
    suspend fun search(query: String): SearchResult
}
