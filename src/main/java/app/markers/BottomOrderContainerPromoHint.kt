/*
 * Promo hint value with a non-null title and three nullable strings. Every parameter has a
 * default, so it can be built with no arguments, and equals and hashCode cover all four fields.
 */
package app.markers

class BottomOrderContainerPromoHint(
    val title: String = "",
    val hint: String? = null,
    val iconUrl: String? = null,
    val sourceUrl: String? = null,
) {
    override fun toString(): String {
        return "BottomOrderContainerPromoHint(" +
                "title=$title, " +
                "hint=$hint, " +
                "iconUrl=$iconUrl, " +
                "sourceUrl=$sourceUrl" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomOrderContainerPromoHint) return false


        if (title != other.title) return false
        if (hint != other.hint) return false
        if (iconUrl != other.iconUrl) return false
        if (sourceUrl != other.sourceUrl) return false

        return true
    }

    /**
     * Absent nullable fields each add 0, so a hint with only a title hashes to title.hashCode()
     * times 31 cubed, with Int overflow wrapping around.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (sourceUrl?.hashCode() ?: 0)
        return result
    }
}
