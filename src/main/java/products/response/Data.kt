/*
 * Search payload made of an optional comment and a required list of items, read and written
 * through SearchDataSerializer.
 */
package products.response

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SearchDataSerializer::class)
data class Data(
    /** Комментарий, если он есть. */
    @SerialName("comment")
    val comment: String?,
    /** Массив продуктов. */
    @SerialName("menuItems")
    val items: List<Item>,
) {
    companion object {
        /**
         * The order matches the properties. Index 0 is the nullable comment and index 1 is the
         * item list, which is handled by MenuItemSerializer.
         */
        val childSerializers: Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            ListSerializer(MenuItemSerializer),
        )
    }
}
