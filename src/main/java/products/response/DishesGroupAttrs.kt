package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The attributes of a "classic_horizontal" or "classic_vertical" catalog block: a titled group of
 * dishes. Uses DishesGroupAttrsSerializer; every key may be absent.
 */
@Serializable(DishesGroupAttrsSerializer::class)
data class DishesGroupAttrs(
    val colors: List<String>? = null,
    val id: Int? = null,
    val title: String? = null,
    val items: List<DishesGroupItem>? = null,
    val image: String? = null,
    val shortTitle: String? = null,
    val source: String? = null,
    val sourceTitle: String? = null,
    val button: GroupButton? = null,
    val isShowButton: Boolean? = null,
) {
    companion object {
        // The list serializers of "colors" (0) and "items" (3), indexed like the elements.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(String.serializer()), null, null,
            ListSerializer(DishesGroupItemSerializer), null, null, null, null, null, null,
        )
    }
}
