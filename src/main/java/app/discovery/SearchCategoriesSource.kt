package app.discovery

import app.payment.spasibo.SearchCategoriesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class SearchCategoriesSource(searchCategoriesRepository: SearchCategoriesRepository) : SearchCategoriesUseCase {
    /**
     * Public so SuperGroupsLoader can fetch categories through its owner.
     */
    val searchCategoriesRepository = searchCategoriesRepository

    // The categories come through SuperGroupsLoader, which gives an empty list when the fetch fails.
    override suspend fun invoke(): List<GroupedSearchCategories> =
        flow { with(SuperGroupsLoader(this@SearchCategoriesSource)) { invoke() } }
            .first()
            .orEmpty()
            .filterIsInstance<GroupedSearchCategories>()
}
