/*
 * Carries an optional composition text and an optional AmountBreakdown, both null by default. The
 * class gives value equality, a hash combining both, and a readable toString, and it is serialized
 * through the serializer named in the annotation.
 */
package products.response

import kotlinx.serialization.Serializable

@Serializable(ChangeComboResponseSerializer::class)
internal class ChangeComboResponse(
    val composition: String? = null,
    val info: AmountBreakdown? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeComboResponse) return false

        if (composition != other.composition) return false
        if (info != other.info) return false

        return true
    }

    /**
     * Starts from composition and folds in info with factor 31; a null part counts as 0.
     */
    override fun hashCode(): Int {
        var result = composition?.hashCode() ?: 0
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChangeComboResponse(" +
            "composition=$composition, " +
            "info=$info" +
            ")"
    }

    companion object

}
