/*
 * Holds a titled group of combo items; both properties are optional and null by default.
 */
package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class ComboGroupDto(
        val title: String? = null,
        val items: List<ComboItemDto>? = null) {

    companion object {
        /**
         * Slot 0 is null for the plain title; items use ComboItemDtoSerializer for each entry.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(null, ListSerializer<ComboItemDto>(ComboItemDtoSerializer))
    }
}
