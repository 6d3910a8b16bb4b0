// The plugin-support serializers are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
public data class MenuUpdateResponse(
    @SerialName(value = "sources")
    public val sources: List<String>,
) {

    public companion object {
        /**
         * Read by MenuUpdateResponseSerializer, which casts slot 0 to a List<String> serializer to
         * write and read "sources"; neither the list nor its strings are wrapped as nullable.
         */
        public val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()))
    }
}
