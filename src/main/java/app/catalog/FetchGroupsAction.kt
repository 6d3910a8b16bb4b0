/*
 * Fetches the large slider promos for a key and stores them, as an immutable list, in the menu
 * state's promos.
 */
package app.catalog

import app.marketing.MarketingUseCase
import kotlinx.collections.immutable.toImmutableList

internal suspend fun CatalogViewModel.fetchGroups(key: String) {
    val promos = (bannersUseCase as MarketingUseCase).fetchSliderLarge(key).toImmutableList()
    updateState(menuState) { it.copy(promos = promos) }
}
