package network2

import app.stories.data.MenuStoriesResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import stories.Stories
import stories.Story
import stories.StoryTextParams

/**
 * Loads the new-user stories from the API's "stories"; url is the last response's
 * close_stories_url, which StoryShareSender calls once the stories are closed.
 */
class StoriesRepository(val client: HttpClient) {
    var url: String = ""

    suspend fun loadAll(): List<Story> = client.get("stories").body<MenuStoriesResponse>().toPages()

    suspend fun loadCategory(category: String): Stories =
        Stories(client.get("stories") { parameter("category", category) }.body<MenuStoriesResponse>().toPages(), true)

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
