package app.payment.spasibo

import app.discovery.GroupedSearchCategories

/**
 * Where the search screen's categories come from: one group per supergroup, in server order.
 */
interface SearchCategoriesSource {
    suspend fun fetchSearchCategories(): List<GroupedSearchCategories>
}
