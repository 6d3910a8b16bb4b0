/*
 * Keeps recommendation lists in a StateFlow map keyed by item id and group title. Each write
 * method is synchronized. It copies the current map, edits the copy and publishes it as the new
 * value, so collectors always receive a whole snapshot. Calls to these methods also cannot
 * overwrite each other's edits.
 */
package app.discovery

import app.catalog.Collaboration
import app.catalog.Row
import app.catalog.TitledItem
import kotlinx.coroutines.flow.MutableStateFlow

class RecommendationStore {
    val recommendations = MutableStateFlow(emptyMap<RecommendationKey, List<*>>())

    @Synchronized
    fun updateRecommendations(
        id: String,
        group: TitledItem,
        recommendations: List<*>,
        removeItem: Boolean,
    ) {
        val currentMap = HashMap<RecommendationKey, List<*>>(this.recommendations.value)

        // Entries kept for the group's items give way to the new one
        when (group) {
            is Row -> {
                for (menuItem in group.items) {
                    currentMap.remove(RecommendationKey(menuItem.id, group.title))
                }
            }
            is Collaboration -> {
                // When removeItem is true, a Collaboration keeps its other items' entries and only
                // the entry for id is replaced; for example, updating b in a group of a and b
                // leaves a's list in place.
                if (!removeItem) {
                    for (menuItem in group.items) {
                        currentMap.remove(RecommendationKey(menuItem.id, group.title))
                    }
                }
            }
        }

        currentMap[RecommendationKey(id, group.title)] = recommendations
        this.recommendations.value = currentMap
    }

    /**
     * Starts the store for a new screen: recommendations kept from an earlier one are dropped.
     */
    fun load() {
        clear()
    }

    @Synchronized
    fun clear() {
        recommendations.value = emptyMap<RecommendationKey, List<*>>()
    }

    @Synchronized
    fun removeRecommendations(id: String, categoryTitle: String) {
        val currentMap = HashMap<RecommendationKey, List<*>>(recommendations.value)
        currentMap.remove(RecommendationKey(id, categoryTitle))
        recommendations.value = currentMap
    }
}
