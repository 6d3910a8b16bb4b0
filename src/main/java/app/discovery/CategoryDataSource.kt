package app.discovery

import app.payment.spasibo.GroupRepository

class CategoryDataSource(categoryRepository: GroupRepository) : TordeLixSuccess {
    private val categoryRepository = categoryRepository

    /**
     * Any Exception from the repository is turned into null.
     */
    suspend fun fetchCategory(categoryName: String): SuperGroup? {
        return try {
            val category = categoryRepository.getGroup(categoryName)
            return category
        } catch (e: Exception) {
            null
        }
    }
}
