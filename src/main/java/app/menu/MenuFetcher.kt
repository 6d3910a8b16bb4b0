/*
 * Implements MenuInteractor by passing most calls to the repository it is given, cast to
 * ProductRepository at each use. Suspend lookups wrap the repository call in try and turn a
 * failure into null or an empty list, so callers see absence rather than an exception. loadMenu
 * also reports its errors to each AnalyticsLogger listener. The flow properties expose the
 * repository's cached catalog and combo menu with null values dropped. refreshIfStale checks two
 * cached timestamps and, when they are stale, runs syncAll and then a forced loadMenu.
 */
package app.menu

import android.os.SystemClock
import app.combo.FreeMenuItemsLoader
import app.combo.FreeMenuLoader
import app.combo.ProductRepository
import app.combo.ProductsRepository
import app.combo.RecommendationsLoader
import logging.AnalyticsLogger
import app.model.Catalog
import app.model.ComboGroup
import app.model.Dish
import app.model.FreeMenuLocation
import app.model.Info
import app.model.Menu
import app.model.MenuCategory
import app.model.MenuInteractor
import app.model.MenuItem2
import app.model.SuperGroupDetail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuFetcher(
    val productsRepository: ProductsRepository
) : MenuInteractor {
    var job: Job? = null

    companion object {
        /**
         * The key chooses the call: "menu" calls getCombo(true), "menu_items" calls
         * getCustomItems(true), and any other key does nothing. Any exception is dropped,
         * including a failed cast.
         */
        suspend fun refreshMenu(s: String, fetcher: MenuFetcher) {
            try {
                if (s == "menu") {
                    (fetcher.productsRepository as ProductRepository).getCombo(true)
                } else if (s == "menu_items") {
                    (fetcher.productsRepository as ProductRepository).getCustomItems(true)
                }
            } catch (e: Exception) {
                // Refresh failures are ignored
            }
        }
    }
    /**
     * Returns the changeCombo result cast to Info. A failing call or a result that is not an Info
     * yields null.
     */
    override suspend fun updateMenu(s: String, list: List<String>): Info? {
        return try {
            (productsRepository as ProductRepository).changeCombo(s, list) as Info
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun syncAll() {
        // coroutineScope returns only after both launched jobs finish, so the loadMenu that
        // refreshIfStale runs next starts after the sync.
        coroutineScope {
            // The menu and the dishes refresh side by side; each job ignores its own failure.
            launch { with(DisableSyncJob(this@MenuFetcher)) { invoke() } }
            launch { with(EnableSyncJob(this@MenuFetcher)) { invoke() } }
        }
    }

    override suspend fun refreshIfStale() {
        // The older of the two stored times decides. For example, uptime 400000, lastFetchTime
        // 300000 and kitchenCacheTime 100000 give 400000 − 100000 = 300000, which is above 180000,
        // so a reload runs. The subtraction assumes the stored times come from the same uptime
        // clock.
        val uptimeMillis = SystemClock.uptimeMillis()
        val repository = productsRepository as ProductRepository
        // If either timestamp is still null, the method returns without reloading.
        val longValue = repository.lastFetchTime ?: return
        val value = repository.kitchenCacheTime.value ?: return
        // Reload only when the older timestamp is more than three minutes old
        if (uptimeMillis - minOf(longValue, value) > 180000L) {
            syncAll()
            loadMenu(true)
        }
    }

    override suspend fun loadMenu(z: Boolean): Catalog? {
        return try {
            (productsRepository as ProductRepository).getKitchen(z) as Catalog
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of becoming null. Other
            // errors go to every AnalyticsLogger listener, with this fetcher as the source.
            if (e is CancellationException) throw e
            for (listener in AnalyticsLogger.listeners) {
                listener.onError(this, null, e)
            }
            null
        }
    }

    override fun getMenuData(): Flow<Catalog> {
        // filterNotNull hides the empty cache state, so collectors receive nothing until a catalog
        // is present.
        return (productsRepository as ProductRepository).kitchenCache.filterNotNull()
    }

    /**
     * Reads the same comboCache flow as the comboCache property at the end of the class.
     */
    override val menu: Flow<Menu>
        get() = (productsRepository as ProductRepository).comboCache.filterNotNull()

    override suspend fun findCategory(id: String): Dish? {
        // Returns the first Dish with the given id, or null if none matches or the call fails.
        return try {
            (productsRepository as ProductRepository).getCustomItems(false).firstOrNull { it.id == id }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        }
    }

    override suspend fun getMenuList(): List<Dish> {
        return try {
            (productsRepository as ProductRepository).getCustomItems(false)
        } catch (e: Throwable) {
            // Any error becomes an empty list, so callers cannot tell a failure from a menu with
            // no dishes.
            emptyList()
        }
    }

    override suspend fun getMenusNearby(latitude: Double, longitude: Double): List<Dish> {
        return try {
            val repository = productsRepository as ProductRepository
            // The loader runs on the repository's io dispatcher, and withContext suspends until it
            // returns its dish list.
            withContext(repository.coroutineDispatchers.io) { FreeMenuItemsLoader(repository, latitude, longitude)() }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getNearbyStore(latitude: Double, longitude: Double): Menu? {
        return try {
            val repository = productsRepository as ProductRepository
            withContext(repository.coroutineDispatchers.io) { FreeMenuLoader(repository, latitude, longitude)() }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getCurrentStore(): Menu? {
        return try {
            (productsRepository as ProductRepository).getCombo(false)
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun getStoreItems(): List<MenuCategory> {
        return try {
            (productsRepository as ProductRepository).getCombo(false).categories as List<MenuCategory>
        } catch (e: Throwable) {
            emptyList()
        }
    }

    override suspend fun findItemByCode(id: String): MenuItem2? {
        try {
            val menu = (productsRepository as ProductRepository).getCombo(false)
            // Categories are scanned in order and the first item whose metaItemId matches is
            // returned, so a duplicate id in a later category is never reached. A failure falls
            // through to null.
            for (category in menu.categories as List<MenuCategory>) {
                val item = category.items.firstOrNull { it.metaItemId == id }
                if (item != null) {
                    return item
                }
            }
        } catch (e: Throwable) {
        }
        return null
    }

    override suspend fun getMenusForStore(category: String, location: FreeMenuLocation?): List<MenuItem2> {
        return try {
            val repository = productsRepository as ProductRepository
            // Cancellation is caught first and rethrown because the broader Exception clause below
            // would otherwise swallow it.
            withContext(repository.coroutineDispatchers.io) { RecommendationsLoader(repository, category, location).load() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getCategories(category: String): List<ComboGroup> {
        return try {
            (productsRepository as ProductRepository).fetchCustomItems(category)
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getPriceEstimate(s: String, latitude: Double?, longitude: Double?): SuperGroupDetail? {
        return try {
            (productsRepository as ProductRepository).getSuperGroups(s, latitude, longitude) as SuperGroupDetail
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The combo menu the repository last loaded; nothing until one is loaded.
     */
    override val comboCache: Flow<Menu>
        get() = (productsRepository as ProductRepository).comboCache.filterNotNull()
}
