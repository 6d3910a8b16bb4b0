/*
 * Drives a paged story screen: a coroutine started at construction gets this view model, and
 * onStoriesLoaded then shows the first page. Actions move the page index forward or back, and each
 * move rebuilds uiState from the new page and from stories.
 */
package app.stories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import stories.Stories
import stories.StoryPageEvent
import stories.StoryShareSender

/**
 * The new-user stories' view model: loads the stories (StoriesLoader), shows one page after
 * another, and on closing logs and reports it (OnboardingTracker).
 */
class ActionLambda(
    val storiesRepository: stories.StoriesLoader,
    val resultChecker: StoriesChecker,
    val storyInteractor: StoryShareSender,
    val titleGroup: String,
) : ViewModel() {
    /**
     * Starts with no pages, so any showPage call before this is replaced does nothing.
     */
    var stories: Stories = Stories(emptyList(), true)

    val uiState = MutableStateFlow(NewUserStoriesUiState.DEFAULT)

    val effect = MutableStateFlow<NewUserStoriesEffect>(ShowStories)

    private var pageIndex = 0

    init {
        viewModelScope.launch(block = StoriesLoader(this))
    }

    fun onAction(action: NewUserStoriesAction) {
        when (action) {
            is OnboardingAction -> viewModelScope.launch(block = OnboardingTracker(this, action))
            StoryTitleText, StoryPageEvent -> showPage(pageIndex + 1)
            StoryPageBack -> showPage(pageIndex - 1)
        }
    }

    fun onStoriesLoaded() {
        showPage(0)
    }

    fun sendEffect(effect: NewUserStoriesEffect) {
        // As a StateFlow, setting an effect equal to the current one emits nothing new to
        // collectors.
        this.effect.value = effect
    }

    private fun showPage(index: Int) {
        // An out-of-range index returns before pageIndex changes, so with 3 pages, next on index 2
        // or back on index 0 leaves the screen unchanged.
        val page = stories.pages.getOrNull(index) ?: return
        pageIndex = index
        uiState.value = NewUserStoriesUiState(
            title = page.title,
            text = page.text,
            buttonText = page.buttonText,
            buttonBackgroundColor = page.buttonBackgroundColor,
            backgroundImage = page.backgroundImage,
            rulesLink = page.rulesLink,
            rulesText = page.rulesText,
            showProgressBar = stories.showProgressBar,
            pagesCount = stories.pages.size,
            showCloseButton = page.showCloseButton,
            isLoading = false
        )
    }
}
