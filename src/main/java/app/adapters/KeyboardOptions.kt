/*
 * Holds four keyboard settings with default values. Equality and hashing cover exactly those four
 * fields, and toString renders each code through its formatting helper.
 */
package app.adapters

class KeyboardOptions(
    val capitalization: Int = 0,
    val autoCorrect: Boolean = true,
    val keyboardType: Int = 1,
    val imeAction: Int = 1
) {

    /**
     * Two instances are equal exactly when all four fields match, so separately built instances
     * with default values equal Default.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is KeyboardOptions) {
            return false
        }
        if (capitalization != other.capitalization) {
            return false
        }
        if (autoCorrect != other.autoCorrect) {
            return false
        }
        if (keyboardType != other.keyboardType) {
            return false
        }
        if (imeAction != other.imeAction) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The four fields are folded with multiplier 31 and then given one more constant step, so
        // equal objects always hash alike.
        var result = capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // Trailing term for the absent platform IME options
        return 31 * result + 0
    }

    /**
     * The integer codes are turned into readable names by helper calls, and the platform options
     * are always printed as null.
     */
    override fun toString(): String {
        return "KeyboardOptions(capitalization=" + com.bumptech.glide.c_2.D0(capitalization) +
            ", autoCorrect=" + autoCorrect +
            ", keyboardType=" + com.bumptech.glide.d_2.S1(keyboardType) +
            ", imeAction=" + c3.l_2.a(imeAction) +
            ", platformImeOptions=null)"
    }

    companion object {
        val Default = KeyboardOptions()
    }
}
