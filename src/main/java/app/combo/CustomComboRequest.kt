/*
 * Request body holding a list of item id strings, serialized under the key meta_item_ids.
 */
package app.combo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class CustomComboRequest(@SerialName("meta_item_ids") val metaItemIds: List<String>) {
    companion object {
        /**
         * CustomComboRequestSerializer reads this array at index 0 for encoding, decoding and
         * childSerializers.
         */
        val childSerializers: Array<KSerializer<List<String>>> = arrayOf(ListSerializer(String.serializer()))
    }
}
