/*
 * Holds what the new-user stories screen renders: texts, optional button and rules content, the
 * background image, progress-bar and close-button flags, the page count and the loading flag.
 */
package app.stories

import stories.StoryTextParams

data class NewUserStoriesUiState(
    val title: StoryTextParams,
    val text: StoryTextParams,
    val buttonText: StoryTextParams?,
    val buttonBackgroundColor: Int?,
    val backgroundImage: String,
    val rulesLink: String?,
    val rulesText: StoryTextParams?,
    val showProgressBar: Boolean,
    val pagesCount: Int,
    val showCloseButton: Boolean,
    val isLoading: Boolean,
) {
    companion object {
        /**
         * The state before content arrives: loading, blank texts, no button or rules, close button
         * shown, three pages.
         */
        val DEFAULT = NewUserStoriesUiState(
            title = StoryTextParams("", null),
            text = StoryTextParams("", null),
            buttonText = null,
            buttonBackgroundColor = null,
            backgroundImage = "",
            rulesLink = null,
            rulesText = null,
            showProgressBar = false,
            pagesCount = 3,
            showCloseButton = true,
            isLoading = true
        )
    }
}
