package stories

import appinit.ApplicationInitializer
import httpclient.RequestBuilder
import httpmethod.RequestMethod
import httprequest.RequestExecutor
import network2.StoriesRepository

class StoryShareSender(private val storiesRepository: StoriesRepository) {

    /**
     * Sends one Submit request to the repository url over its client; callers never see an error.
     */
    suspend fun shareStory() {
        try {
            val url = storiesRepository.url
            val builder = RequestBuilder()
            ApplicationInitializer.setUrl(builder, url)
            builder.setMethod(RequestMethod.Submit)
            RequestExecutor(builder, storiesRepository.client).execute()
        } catch (e: Exception) {
            // failures of this request are ignored
        }
    }
}
