/*
 * Holds eleven display properties, all nullable and defaulting to null, which are encoded and
 * decoded by SuperGroupsAttrsRowItemSerializer.
 */
package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Every property has a null default, so RowItem() is a valid instance.
 */
@Serializable(with = SuperGroupsAttrsRowItemSerializer::class)
data class RowItem (
    val backgroundColors: ThemedColors? = null,
    val badges: List<Badge>? = null,
    val id: Int? = null,
    val imageUrl: ImageToSize? = null,
    val prompt: String? = null,
    val size: String? = null,
    val source: String? = null,
    val title: String? = null,
    val titleAnalytics: String? = null,
    val titleColors: ThemedColors? = null,
    val button: Button? = null,
) {
    /** Used by the serializer; [seen1] records which keys were present. */
    constructor(seen1: Int, backgroundColors: ThemedColors?, badges: List<Badge>?, id: Int?, imageUrl: ImageToSize?, prompt: String?, size: String?, source: String?, title: String?, titleAnalytics: String?, titleColors: ThemedColors?, button: Button?) : this(backgroundColors, badges, id, imageUrl, prompt, size, source, title, titleAnalytics, titleColors, button)
    /**
     * The companion holds the shared per-property serializer table.
     */
    companion object {
        // There is one slot per property in declaration order, 11 in all. Only badges, at index 1,
        // has a serializer built here, and the other slots are null.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(Badge.serializer()),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
