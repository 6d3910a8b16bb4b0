package network2

import android.graphics.Color
import app.stories.data.MenuStoriesResponse
import app.stories.data.StoriesDto
import app.stories.data.StoryDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import stories.Stories
import stories.Story
import stories.StoryTextParams

/**
 * Loads the new-user stories from the API's "stories" (with a category: StoriesDto's pages); url is the last response's
 * close_stories_url, which StoryShareSender calls once the stories are closed.
 */
class StoriesRepository(val client: HttpClient) {
    var url: String = ""

    suspend fun loadAll(): List<Story> = client.get("stories").body<MenuStoriesResponse>().toPages()

    // A category's stories: any number of pages, and whether the progress bar shows (by default it does).
    suspend fun loadCategory(category: String): Stories {
        val response = client.get("stories") { parameter("category", category) }.body<StoriesDto>()
        url = response.closeStoriesUrl
        return Stories(response.pages.orEmpty().map { it.toStory() }, response.showProgressBar ?: true)
    }

    private fun StoryDto.toStory(): Story = Story(
        StoryTextParams(title, titleColor?.let(Color::parseColor)),
        StoryTextParams(text, textColor?.let(Color::parseColor)),
        backgroundImage,
        buttonText?.let { StoryTextParams(it, buttonTextColor?.let(Color::parseColor)) },
        rulesLink,
        rulesText?.let { StoryTextParams(it, null) },
        buttonBackgroundColor?.let(Color::parseColor),
        showCloseButton,
    )

    // Three pages; the last one carries the button and the rules link.
    private fun MenuStoriesResponse.toPages(): List<Story> {
        url = closeStoriesUrl
        return listOf(
            Story(StoryTextParams(firstPageTitle, null), StoryTextParams(firstPageText, null), firstPageBackgroundImage, null, null),
            Story(StoryTextParams(secondPageTitle, null), StoryTextParams(secondPageText, null), secondPageBackgroundImage, null, null),
            Story(StoryTextParams(thirdPageTitle, null), StoryTextParams(thirdPageText, null), thirdPageBackgroundImage, StoryTextParams(buttonText, null), rulesUrl),
        )
    }
}
