/*
 * Loads the recommended dishes for a store. It passes the last address result, if there is one, as
 * a location to getMenusForStore. Each returned entry is then resolved through findCategory and
 * turned into a DishScreenItem, and entries with no match are dropped. Every resulting item is
 * placed under one fixed recommendations category id.
 */
package app.menu.recommendations

import address.AddressInteractor
import app.dishes.models.DishScreenItem
import app.menu.MenuFetcher
import app.model.FreeMenuLocation
import app.model.MenuInteractor
import kotlin.coroutines.cancellation.CancellationException

class RecommendationsLoader(private val menuInteractor: MenuInteractor, private val addressInteractor: AddressInteractor) : RecommendationsSource {
    /**
     * Any exception other than cancellation, including a failed cast or fetch, yields an empty list.
     */
    override suspend fun loadRecommendations(storeId: String): List<DishScreenItem> {
        return runCatching {
            val fetcher = (menuInteractor as MenuFetcher)

            val local = addressInteractor.lastResult
            // With no previous address result, the location is null and the store menu is
            // requested without coordinates.
            val location = local?.let { FreeMenuLocation(it.latitude, it.longitude) }
            fetcher.getMenusForStore(storeId, location).mapNotNull { recitem ->
                val item = fetcher.findCategory(recitem.metaItemId) ?: return@mapNotNull null
                DishScreenItem(productId = recitem.itemId, dish = item, recommendationsTitle = recitem.recTitle, sourceProduct = recitem.sourceProduct, categoryId = "RECOMMENDATIONS_CATEGORY_ID", button = recitem.button, isCustomCombo = recitem.isCustomCombo, groupId = recitem.groupId, groupType = recitem.groupType, isCombo = item.isCombo, bonusesAccumulate = recitem.bonusesAccumulate, bonusesBadgeImage = recitem.bonusesBadgeImage)
            }
        }.getOrElse { if (it is CancellationException) throw it else emptyList() }
    }
}
