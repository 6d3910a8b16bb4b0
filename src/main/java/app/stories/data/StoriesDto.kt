/*
 * Stories payload with a required close URL, plus an optional progress-bar flag and an optional
 * page list that are both null when their keys are absent.
 */
package app.stories.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.stories.data.response.StoriesDto")
// The plugin's serializer, with the keys named below, does what StoriesDtoSerializer did.
data class StoriesDto(
    @SerialName("close_stories_url")
    val closeStoriesUrl: String,
    @SerialName("show_progress_bar")
    val showProgressBar: Boolean? = null,
    @SerialName("pages")
    val pages: List<StoryDto>? = null
) {
    /**
     * StoriesDtoSerializer reads entry 2, the StoryDto list serializer, with !!, so it must stay
     * non-null. Entries 0 and 1 are null.
     */
    companion object {
        @JvmField
        val childSerializers = arrayOf<KSerializer<*>?>(null, null, ListSerializer(StoryDto.serializer()))
    }
}
