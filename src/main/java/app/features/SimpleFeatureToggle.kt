/*
 * Serializable named feature toggle made of a name, string params and an isChecked flag. The
 * one-argument constructor gives an enabled toggle with no params. The mask constructor, called by
 * SimpleFeatureToggleSerializer, requires name and defaults the other two fields. Its bits follow
 * the serial order name 1, isChecked 2, params 4, not the order of the primary constructor.
 */
package app.features

import app.cache.mapped.NamedItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SimpleFeatureToggleSerializer::class)
data class SimpleFeatureToggle(
    override val name: String,
    val params: Map<String, String>,
    override val isChecked: Boolean
) : NamedItem {
        constructor(
            name: String
        ) : this(
            name = name,
            params = emptyMap(),
            isChecked = true
        )

        @OptIn(InternalSerializationApi::class)
        constructor(
            seen0: Int,
            name: String?,
            isChecked: Boolean,
            params: Map<String, String>?
        ) : this(
            name = kotlin.run {
                if (1 != (seen0 and 1)) {
                    throwMissingFieldException(seen0, 1, SimpleFeatureToggleSerializer.descriptor)
                }
                name!!
            },
            params = if (seen0 and 4 == 0) emptyMap() else params!!,
            isChecked = if (seen0 and 2 == 0) false else isChecked
        )

        /**
         * Mixes name, isChecked and params with factor 31, so toggles equal on all three fields,
         * as the data class compares them, get the same hash.
         */
        override fun hashCode(): Int {
            val result = name.hashCode() * 31
            val withChecked = (result + isChecked.hashCode()) * 31
            return params.hashCode() + withChecked
        }

        override fun toString(): String {
            return "SimpleFeatureToggle(name=" + name + ", isChecked=" + isChecked + ", params=" + params + ")"
        }

        companion object {
            /**
             * Only slot 2, the params map, has a serializer here; SimpleFeatureToggleSerializer
             * supplies the String and Boolean ones for slots 0 and 1.
             */
            val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, MapSerializer(String.serializer(), String.serializer()))
        }
}
