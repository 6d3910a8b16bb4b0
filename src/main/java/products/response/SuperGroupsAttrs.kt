/*
 * Describes a super group with optional colors, button, id, source, title, story and rows of
 * RowItem, serialized by SuperGroupsAttrsSerializer.
 */
package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The with argument replaces the plugin-generated serializer, so that serializer decides the key
 * names and which fields are required.
 */
@Serializable(with = SuperGroupsAttrsSerializer::class)
data class SuperGroupsAttrs(
        val backgroundColors: ThemedColors? = null,
        val button: GroupButton? = null,
        val id: Long = -1,
        val source: String? = "",
        val title: String? = "",
        val story: Story? = null,
        val rows: List<List<RowItem>>? = null) {
    /** Used by the serializer; [seen1] records which keys were present. */
    constructor(seen1: Int, backgroundColors: ThemedColors?, button: GroupButton?, id: Long, source: String?, title: String?, story: Story?, rows: List<List<RowItem>>?) : this(backgroundColors, button, id, source, title, story, rows)

    companion object {
        // Only index 6, rows, has an entry, a list of lists of RowItem; the other slots are null.
        val childSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(null, null, null, null, null, null, ListSerializer<List<RowItem>>(ListSerializer<RowItem>(RowItem.serializer())))
    }
}
