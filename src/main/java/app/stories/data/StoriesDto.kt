package app.stories.data

import kotlinx.serialization.KSerializer as c_2
import kotlinx.serialization.Serializable as j_2

@j_2(with = StoriesDtoSerializer::class)
data class StoriesDto(
    val closeStoriesUrl: String,
    val showProgressBar: Boolean?,
    val pages: List<StoryDto>?
) {
    /**
     * Only index 2, the StoryDto list, has a child serializer; the other entries are null.
     */
    companion object {
        @JvmField
        val childSerializers = arrayOf<c_2?>(null, null, al.d_2(StoryDtoSerializer, 0))
    }
}
