/*
 * Emits the categories fetched through the owner's repository once into the collector. An empty
 * list is emitted instead when the fetch throws.
 */
package app.discovery

import kotlinx.coroutines.flow.FlowCollector

internal class SuperGroupsLoader(private val owner: SearchCategoriesSource) {
    suspend operator fun FlowCollector<List<*>?>.invoke() {
        val categories = try {
            // Get list of categories
            owner.searchCategoriesRepository.fetchSearchCategories()

        } catch (e: Exception) {
            emptyList<Any>()
        }
        emit(categories)
    }
}
