package app.catalog

import feedback.ui.model.CategoryViewData
import app.discovery.StoreReviewData
import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlinx.collections.immutable.persistentListOf
import app.model.KitchenStatus
import promo.Promo

/**
 * Snapshot of the menu screen; navigationParams is typed Nothing?, so it can only ever hold null.
 */
data class MenuViewState(
    val isLoading: Boolean,
    val categories: ItemList<CategoryViewData>,
    val dishes: ItemList<TitledItem>,
    val promos: ItemList<Promo>,
    val kitchenStatus: KitchenStatus,
    val storeReview: StoreReviewData?,
    val showFeedback: Boolean,
    val navigationParams: Nothing? = null,
    val catalog: CatalogViewData?,
    val isFreemium: Boolean,
    val columnCount: Int,
    val isNewBadges: Boolean,
    val isCatalogEnabled: Boolean?,
    val showSearch: Boolean,
    val showSpaceBeforeDishes: Boolean,
    /** The header's address and working time. */
    val screenViewState: ScreenViewState = ScreenViewState(),
    /** The image behind the top of the menu: the kitchen's image. */
    val backgroundImage: String? = null,
    /** Whether the user is signed in; promo actions ask others to register first. */
    val isUserAuthorized: Boolean = false,
    /** True while the header stays shown whatever the scroll direction. */
    val isHeaderPinned: Boolean? = null,
    /** How the sections are laid out; the catalog's sections (SectionsCollector) are mode 2. */
    val displayMode: Int = 0,
    /** True once the catalog's sections have been built (SectionsCollector). */
    val isLoaded: Boolean = false,
) {
    companion object {
        /**
         * Initial state, shown as loading. Both lists here are empty, so firstOrNull() is null,
         * which is never Collaboration, and showSpaceBeforeDishes comes out true.
         */
        val DEFAULT = MenuViewState(
            isLoading = true,
            categories = persistentListOf(),
            dishes = persistentListOf(),
            promos = persistentListOf(),
            kitchenStatus = KitchenStatus(0, true, null, null, null, null, null, null, null, false),
            storeReview = null,
            showFeedback = false,
            catalog = null,
            isFreemium = false,
            columnCount = 2,
            isNewBadges = true,
            isCatalogEnabled = null,
            showSearch = true,
            showSpaceBeforeDishes = persistentListOf<TitledItem>().firstOrNull() !is Collaboration || persistentListOf<Promo>().isEmpty()
        )
    }
}
