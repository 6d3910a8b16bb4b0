// The plugin-support serializers are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package menu.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Every property defaults to null, so any subset of keys, including none, gives an instance;
 * SuperGroupsDtoSerializer marks all eight elements optional to match.
 */
@Serializable
public data class SuperGroupsDto(
    @SerialName(value = "title")
    public val title: String? = null,
    @SerialName(value = "title_color")
    public val titleColor: String? = null,
    @SerialName(value = "description")
    public val description: String? = null,
    @SerialName(value = "event_trigger")
    public val eventTrigger: String? = null,
    @SerialName(value = "background_colors")
    public val backgroundColors: List<String>? = null,
    @SerialName(value = "groups")
    public val groups: List<GroupDto>? = null,
    @SerialName(value = "no_content_image")
    public val noContentImage: String? = null,
    @SerialName(value = "no_content_description")
    public val noContentDescription: String? = null,
) {

    public companion object {
        /**
         * Indexed like the constructor parameters. Only the two list properties, slots 4 and 5,
         * have entries; the other slots are null because SuperGroupsDtoSerializer uses
         * StringSerializer for them directly. These list serializers are not nullable, and the
         * serializer wraps them with nullable where it needs null.
         */
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, ArrayListSerializer(StringSerializer), ArrayListSerializer(GroupDtoSerializer), null, null)
    }
}
