/*
 * Holds a courier position as a nullable longitude and latitude, read and written only through
 * CourierLocationDtoSerializer. The serializer passes a seen1 bit mask into the constructor, and
 * the init block rejects the object unless both coordinates were present in the input. Equality
 * and hashing compare the two coordinates by value.
 */
package app.courier

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CourierLocationDtoSerializer::class)
class CourierLocationDto(
    seen1: Int,
    val longitude: Double?,
    val latitude: Double?,
) {

    init {
        // Both fields are required; the mask marks which ones were read
        if (3 != (seen1 and 3)) {
            // Example: seen1 = 1 means only longitude was read, so 1 and 3 = 1, not 3, and this
            // throws for latitude; a coordinate given as an explicit null still sets its bit and
            // passes.
            @OptIn(InternalSerializationApi::class)
            throwMissingFieldException(seen1, 3, CourierLocationDtoSerializer.descriptor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CourierLocationDto) {
            return false
        }
        if (longitude != other.longitude) {
            return false
        }
        if (latitude != other.latitude) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null coordinate counts as 0, so equal objects, including ones with null coordinates,
        // always get equal hash codes.
        val result = (longitude?.hashCode() ?: 0) * 31
        return result + (latitude?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CourierLocationDto(longitude=$longitude, latitude=$latitude)"
    }

    companion object
}
