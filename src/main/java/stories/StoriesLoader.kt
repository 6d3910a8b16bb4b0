/*
 * Loads stories for an optional category. A null or empty category loads everything with the
 * progress bar shown, and any other category returns the repository's result unchanged.
 */
package stories

import network2.StoriesRepository

class StoriesLoader(
    private val storiesRepository: StoriesRepository,
    private val category: String?
) {

    suspend fun loadStories(): Stories {
        try {
            if (category.isNullOrEmpty()) {
                val stories = storiesRepository.loadAll()

                return Stories(stories, true)
            } else {
                return storiesRepository.loadCategory(category)
            }
        } catch (e: Exception) {
            return Stories(emptyList(), true)
        }
    }
}
