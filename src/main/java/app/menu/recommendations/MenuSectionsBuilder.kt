/*
 * Turns menu data from a MenuFetcher into DishScreenRack sections of DishScreenItem entries, and
 * builds the state for a dish details screen. buildCategories takes its source from a remote flag,
 * while buildSections converts a given list of pagers and drops empty sections. loadItemDetails
 * does not fetch anything: it reads the mutable categories, items and isAvailable properties, so
 * callers must fill those first. Every method casts menuInteractor to MenuFetcher, so the injected
 * interactor has to be one.
 */
package app.menu.recommendations

import address.AddressInteractor
import app.dishes.models.DishScreenItem
import app.dishes.models.DishScreenRack
import app.dishes.models.DishesScreenState
import app.menu.MenuFetcher
import app.model.Dishes
import app.model.MenuInteractor
import resources.StringResolver
import app.normetra.SuperGroupNormeTraPager
import app.settings2.TordeLix
import app.settings2.TordeLixType
import app.settings2.RemoteSettings
import app.settings2.isNewCatalogEnabled
import kotlinx.collections.immutable.toImmutableList
import com.fastrunkitchen.R
import kotlinx.coroutines.flow.first

class MenuSectionsBuilder(
    private val menuInteractor: MenuInteractor,
    addressInteractor: AddressInteractor,
    private val remoteSettings: RemoteSettings,
    private val resourceProvider: StringResolver,
) : DishesScreenStateLoader {
    /**
     * Read once at construction, so a delivery address chosen later does not change this value for
     * this instance.
     */
    val hasDeliveryAddress = addressInteractor.lastResult != null

    suspend fun buildCategories(): List<DishScreenRack> {
        val fetcher = (menuInteractor as MenuFetcher)
        // A remote flag chooses between the block-based menu and the store's category list
        return if (remoteSettings.isNewCatalogEnabled()) {
            // A null response or null blocks list ends the build with an empty list.
            val response = fetcher.loadMenu(false)
            val pages = response?.blocks ?: return emptyList()
            // Only blocks of type Dishes become racks; blocks of any other type are dropped.
            pages.filterIsInstance<Dishes>().map { rack ->
                val items = rack.items.mapNotNull { recitem ->
                    val item = fetcher.findCategory(recitem.metaItemId) ?: return@mapNotNull null
                    // Entries whose metaItemId has no match from findCategory are skipped. A rack
                    // left with no items is still kept here, unlike in buildSections.
                    DishScreenItem(itemId = recitem.itemId, item = item, recTitle = recitem.recTitle, sourceProduct = recitem.sourceProduct, menuCategoryId = rack.id, button = recitem.button, isCustomCombo = recitem.isCustomCombo, groupId = recitem.groupId, groupType = recitem.groupType, isCombo = item.isCombo, bonusesAccumulate = recitem.bonusesAccumulate, bonusesBadgeImage = recitem.bonusesBadgeImage)
                }

                DishScreenRack(rack.colors, rack.title, items.toImmutableList(), rack.id)
            }
        } else {
            fetcher.getStoreItems().map { category ->
                val items = category.items.mapNotNull { recitem ->
                    val item = fetcher.findCategory(recitem.metaItemId) ?: return@mapNotNull null
                    DishScreenItem(itemId = recitem.itemId, item = item, recTitle = recitem.recTitle, sourceProduct = recitem.sourceProduct, menuCategoryId = category.id, button = recitem.button, isCustomCombo = recitem.isCustomCombo, groupId = recitem.groupId, groupType = recitem.groupType, isCombo = item.isCombo, bonusesAccumulate = recitem.bonusesAccumulate, bonusesBadgeImage = recitem.bonusesBadgeImage)
                }
                // A collaboration background colour, when present, replaces the category's own
                // colours.
                val colors = category.collaboration?.backgroundColor ?: category.colors
                DishScreenRack(colors, category.title, items.toImmutableList(), category.id)
            }
        }
    }

    suspend fun buildSections(grouprackDishPager: List<SuperGroupNormeTraPager>): List<DishScreenRack> {
        val fetcher = (menuInteractor as MenuFetcher)
        // The pager's index gives a fallback id. For example, the third pager with a null
        // categoryId gets the id "2".
        return grouprackDishPager.mapIndexedNotNull { idx, pager ->
            val items = pager.items.mapNotNull { recitem ->
                val item = fetcher.findCategory(recitem.metaItemId) ?: return@mapNotNull null
                // Disabled entries are dropped only after the lookup, so an entry must both
                // resolve and be enabled to be shown.
                if (recitem.disable) return@mapNotNull null

                // This uses the same fallback as the rack id below, so each item points to the
                // rack that holds it.
                val menuCategoryId = pager.categoryId ?: idx.toString()
                DishScreenItem(itemId = recitem.itemId, item = item, menuCategoryId = menuCategoryId, recTitle = recitem.recTitle, sourceProduct = recitem.sourceProduct, isCustomCombo = recitem.isCustomCombo, groupId = recitem.groupId, groupType = recitem.groupType, isCombo = item.isCombo, bonusesAccumulate = recitem.bonusesAccumulate, bonusesBadgeImage = recitem.bonusesBadgeImage, button = recitem.button)
            }

            val menuCategoryId = pager.categoryId ?: idx.toString()
            // A pager with no surviving items produces null, and mapIndexedNotNull drops it.
            if (items.isNotEmpty()) {
                // Only Int entries of backgroundColor are kept. A null title falls back to the
                // recommendation_title string resource.
                DishScreenRack(pager.backgroundColor?.filterIsInstance<Int>()?.toImmutableList(), pager.title
                        ?: resourceProvider.getString(R.string.recommendation_title), items.toImmutableList(), menuCategoryId)
            } else {
                null
            }
        }
    }

    /**
     * Shared state for loadItemDetails, which callers assign before asking for item details.
     */
    var categories: List<DishScreenRack> = emptyList()
    var items: List<DishScreenItem> = emptyList()
    var isAvailable = false


    override suspend fun loadItemDetails(dishIndex: Int): DishesScreenState {
        // The rack is found by matching the item's categoryId against rack ids. If nothing
        // matches, currentRack is null.
        val item = items.getOrNull(dishIndex)
        val category = categories.firstOrNull { category ->
            category.id == item?.categoryId
        }
        // allDishes carries the whole items list, not only the items of the chosen rack.
        val dishItems = items.toImmutableList()
        // The basket is offered only when isAvailable is set and the chosen item is not a custom
        // combo.
        val canShowBasket = isAvailable && !items[dishIndex].isCustomCombo
        // Each settings value is read from the current remote settings
        return DishesScreenState(dishIndex = dishIndex,
                isFrimium = hasDeliveryAddress,
                canShowBasket = canShowBasket,
                enabledNewBadges = remoteSettings.observeSettings().first().newBadgesEnabled,
                currentRack = category,
                allDishes = dishItems,
                tordeLix = remoteSettings.observeSettings().first().activeTordeLix[TordeLixType.COLD_DISH] as TordeLix?)
    }
}
