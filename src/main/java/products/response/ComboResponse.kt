/*
 * Response with an optional list of combo groups; groups is null when absent.
 */
package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class ComboResponse(
    val groups: List<ComboGroupDto>? = null,
) {
    companion object {
        /**
         * Holds the list serializer built on ComboGroupDtoSerializer for index 0, groups.
         */
        val childSerializers: Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            ListSerializer(
                ComboGroupDtoSerializer,
            ),
        )
    }
}
