package app.extras

import app.catalog.MenuItem
import app.catalog.toMenuItem
import app.discovery.RecommendationKey
import app.model.Dish
import app.model.MenuItem2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The recommendations kept for the dish [metaItemId] in the category titled [categoryTitle], as
 * shown items. Recommended entries whose dish is not among [dishes] are dropped; a dish with no kept
 * recommendations gets an empty list.
 */
fun buildItemExtras(
    metaItemId: String,
    categoryTitle: String,
    dishes: List<Dish>,
    recommendations: Map<RecommendationKey, List<*>>,
): ImmutableList<MenuItem> {
    val kept = recommendations[RecommendationKey(metaItemId, categoryTitle)] ?: return persistentListOf()
    return kept.filterIsInstance<MenuItem2>().mapNotNull { item ->
        dishes.firstOrNull { it.id == item.metaItemId }?.let { dish ->
            item.toMenuItem(dish, persistentListOf(), item.itemLayout)
        }
    }.toImmutableList()
}
