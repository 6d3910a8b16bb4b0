package app.discovery

import kotlinx.coroutines.flow.FlowCollector

internal class SuperGroupsLoader(private val owner: SearchCategoriesSource) {
    suspend operator fun FlowCollector<List<*>?>.invoke() {
        // A failed fetch emits an empty list, so collectors get no error.
        try {
            // Get list of categories
            val categories = owner.searchCategoriesRepository.fetchSearchCategories()

            emit(categories)

        } catch (e: Exception) {
            emit(emptyList<Any>())
        }
    }
}
