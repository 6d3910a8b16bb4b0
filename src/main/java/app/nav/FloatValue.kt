/*
 * A ValueHolder fixed to linear easing, with equals and hashCode both based on value and easing,
 * so two FloatValue objects holding equal values compare equal.
 */
package app.nav

class FloatValue(
    value: Float?
) : ValueHolder(value = value, easing = Easings.linear) {

    override fun equals(other: Any?): Boolean {
        if (other is FloatValue) {
            val intrinsicWidth: ValueHolder = other
            if (intrinsicWidth.value == value && intrinsicWidth.easing == easing) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int = 31 * (value?.hashCode() ?: 0) + easing.hashCode()
}
