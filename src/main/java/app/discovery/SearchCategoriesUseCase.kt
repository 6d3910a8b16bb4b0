package app.discovery

/**
 * Gives the search screen its categories, one group per supergroup; an empty list when they can't
 * be loaded.
 */
interface SearchCategoriesUseCase {
    suspend operator fun invoke(): List<GroupedSearchCategories>
}
