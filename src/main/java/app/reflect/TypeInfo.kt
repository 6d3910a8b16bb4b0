/*
 * Value object for a Kotlin class, its Java reflection Type and an optional KType; two instances
 * are equal only when all three match.
 */
package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo(
    reifiedType: Type,
    type: KClass<*>,
    kotlinType: KType?
) {
    val type: KClass<*> = type
    val reifiedType: Type = reifiedType
    val kotlinType: KType? = kotlinType

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypeInfo) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (reifiedType != other.reifiedType) {
            return false
        }
        if (kotlinType != other.kotlinType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: with a reifiedType hash of 2, a type hash of 1 and a null kotlinType, the
        // result is (2 + 1 * 31) * 31 + 0 = 1023, since a null kotlinType adds 0.
        val result = (reifiedType.hashCode() + type.hashCode() * 31) * 31
        return result + (kotlinType?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TypeInfo(type=$type, reifiedType=$reifiedType, kotlinType=$kotlinType)"
    }
}
