/*
 * Looks up one category by name in the group repository and returns it as a SuperGroup, or null
 * when the lookup fails.
 */
package app.discovery

import app.payment.spasibo.GroupRepository
import kotlin.coroutines.cancellation.CancellationException

class CategoryDataSource(categoryRepository: GroupRepository) {
    private val categoryRepository = categoryRepository

    /**
     * Any Exception from the repository, except cancellation, is turned into null.
     */
    suspend fun fetchCategory(categoryName: String): SuperGroup? {
        return try {
            // If the repository returns something other than a SuperGroup, the cast throws, and
            // the catch below turns that into null.
            val category = categoryRepository.getGroup(categoryName) as SuperGroup
            return category
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the coroutine still stops.
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
