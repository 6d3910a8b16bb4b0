/*
 * Serializable named item built from a key/value pair. name and value default to the pair's first
 * and second parts, isChecked defaults to true and params to an empty map. Equality, hash and text
 * use only param, so two Parameters with the same pair but different name, flag or params are
 * equal. The mask constructor is called by ParameterSerializer and fills each field whose bit is
 * unset from these same defaults.
 */
package app.features

import app.cache.mapped.NamedItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ParameterSerializer::class)
class Parameter : NamedItem {
    override val name: String
    override val isChecked: Boolean
    val params: Map<String, String>
    val value: String
    val param: Pair<String, String>

    companion object {
        // Entries are indexed by element position 0 to 4. Only the pair (0) and the map (3) have
        // serializers here; ParameterSerializer fills the null slots.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(PairSerializer(String.serializer(), String.serializer()), null, null, MapSerializer(String.serializer(), String.serializer()), null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is Parameter) {
            return false
        } else if (this.param != other.param) {
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        return this.param.hashCode()
    }

    override fun toString(): String {
        return "Parameter(param=" + this.param + ")"
    }

    constructor(param: Pair<String, String>) {
        this.param = param
        this.name = this.param.first
        this.isChecked = true
        this.params = emptyMap<String, String>()
        this.value = this.param.second
    }

    @OptIn(InternalSerializationApi::class)
    constructor(seen0: Int, param: Pair<String, String>?, name: String?, isChecked: Boolean, params: Map<String, String>?, value: String?) {
        // Bits are 1 param, 2 name, 4 isChecked, 8 params and 16 value. param has no default, so a
        // missing bit 1 throws. For example, seen0 = 17 means param and value were decoded, so
        // name becomes param.first, isChecked true and params empty.
        if (seen0 and 1 == 0) {
            throwMissingFieldException(seen0, 1, ParameterSerializer.descriptor)
        }
        // A set bit means the decoder assigned that field, so the `!!` assertions expect non-null
        // values there.
        this.param = param!!
        if (seen0 and 2 == 0) {
            this.name = this.param.first
        } else {
            this.name = name!!
        }
        if (seen0 and 4 == 0) {
            this.isChecked = true
        } else {
            this.isChecked = isChecked
        }
        if (seen0 and 8 == 0) {
            this.params = emptyMap<String, String>()
        } else {
            this.params = params!!
        }
        if (seen0 and 16 == 0) {
            this.value = this.param.second
        } else {
            this.value = value!!
        }
    }

}
