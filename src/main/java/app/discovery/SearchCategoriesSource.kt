package app.discovery

import app.payment.spasibo.SearchCategoriesRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.flow

class SearchCategoriesSource(searchCategoriesRepository: SearchCategoriesRepository) : SearchCategoriesUseCase {
    /**
     * Public so SuperGroupsLoader can fetch categories through its owner.
     */
    val searchCategoriesRepository = searchCategoriesRepository

    // The categories come through SuperGroupsLoader, which gives an empty list when the fetch fails.
    // Its one list is collected to the flow's end: the loader emits from its catch too, so a
    // collector that stopped the flow early (first) would make it emit again.
    override suspend fun invoke(): List<GroupedSearchCategories> =
        flow { with(SuperGroupsLoader(this@SearchCategoriesSource)) { invoke() } }
            .single()
            .orEmpty()
            .filterIsInstance<GroupedSearchCategories>()
}
