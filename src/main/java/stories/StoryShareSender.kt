/*
 * Sends a body-less POST to the repository's url through the repository's HTTP client and discards
 * the response.
 */
package stories

import io.ktor.client.request.url
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.client.statement.HttpStatement as RequestExecutor
import network2.StoriesRepository

class StoryShareSender(private val storiesRepository: StoriesRepository) {

    suspend fun shareStory() {
        try {
            val url = storiesRepository.url
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.method = HttpMethod.Post
            // execute sends the request built from the url and the POST method on the shared
            // client, and any exception it throws ends up in the empty catch.
            RequestExecutor(builder, storiesRepository.client).execute()
        } catch (e: Exception) {
            // failures of this request are ignored
        }
    }
}
