/*
 * Holds the destination string of a negative-points response, built by
 * NegativePointsResponseSerializer from its presence mask. Equality, hash code and toString all
 * rest on destination alone.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.feedback.serialization

/**
 * [seen] is the bit mask of the fields that were present in the input;
 * a missing "destination" becomes "none".
 */
@kotlinx.serialization.Serializable(with = NegativePointsResponseSerializer::class)
class NegativePointsResponseDto(seen: Int, destination: String?) {
    val destination: String

    init {
        // Mask 0 marks no field as required, so this check never throws.
        if ((seen and 0) != 0) {
            kotlinx.serialization.internal.throwMissingFieldException(seen, 0, NegativePointsResponseSerializer.descriptor)
        }
        if ((seen and 1) == 0) {
            this.destination = "none"
        } else {
            // Bit 0 set together with a null argument makes this cast throw; the serializer sets
            // the bit only after reading a string.
            this.destination = destination as String
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NegativePointsResponseDto) {
            return false
        }
        if (destination != other.destination) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = destination.hashCode()

    override fun toString(): String =
        StringBuilder("NegativePointsResponseDto(destination=").append(destination).append(")").toString()

    companion object
}
