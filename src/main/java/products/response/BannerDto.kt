/*
 * Holds banner content from the response: six optional strings and an optional list of GroupDto,
 * each mapped to a snake_case key by @SerialName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

/**
 * Every property defaults to null, so input with none of these keys still yields a BannerDto with
 * all fields null.
 */
@Serializable
data class BannerDto(
    @SerialName("title")
    val title: String? = null,
    @SerialName("title_color")
    val titleColor: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("description_color")
    val descriptionColor: String? = null,
    @SerialName("background")
    val background: String? = null,
    @SerialName("button_text")
    val buttonText: String? = null,
    @SerialName("groups")
    val groups: List<GroupDto>? = null
) {
    /**
     * Because this is a companion val, the list serializer is built once and shared by every
     * encode and decode in BannerDtoSerializer.
     */
    companion object {
        /**
         * Indexed like the descriptor. Only groups, at index 6, needs a serializer, and
         * BannerDtoSerializer casts it to List<GroupDto>.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null, ArrayListSerializer(GroupDto.serializer())
        )
    }
}
