package app.stories

import kotlinx.coroutines.CoroutineScope

class StoriesLoader(private val viewModelRef: ActionLambda) : suspend (CoroutineScope) -> Unit {
    // Loads the stories and preloads each page's background image one after another.
    override suspend fun invoke(scope: CoroutineScope) {
        viewModelRef.stories = viewModelRef.storiesRepository.loadStories()

        // Checks run one after another; a false result does not stop the loop or onStoriesLoaded.
        viewModelRef.stories.pages.forEach {
            viewModelRef.resultChecker.checkLoadResult(it.backgroundImage)
        }
        viewModelRef.onStoriesLoaded()
    }
}
