/*
 * Error response body with optional error strings and a message, encoded by a custom serializer.
 */
package app.network.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = NetworkResponseCommonErrorSerializer::class)
data class NetworkResponseCommonError(
    val errors: List<String>?,
    val message: String?
) {
    companion object {

        /**
         * Index 0 serializes errors; message needs no entry here, so its slot is null.
         */
        internal val childSerializers: Array<KSerializer<*>?> =
            arrayOf(ListSerializer(String.serializer()), null)

    }
}
