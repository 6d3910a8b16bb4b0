package app.discovery

import app.payment.spasibo.GroupRepository

class CategoryDataSource(categoryRepository: GroupRepository) {
    private val categoryRepository = categoryRepository

    /**
     * Any Exception from the repository is turned into null.
     */
    suspend fun fetchCategory(categoryName: String): SuperGroup? {
        return try {
            val category = categoryRepository.getGroup(categoryName) as SuperGroup
            return category
        } catch (e: Exception) {
            null
        }
    }
}
