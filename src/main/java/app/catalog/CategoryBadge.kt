/*
 * Immutable value holder for a badge's text and two integer colors; equality, hashing and toString
 * all use exactly these three fields.
 */
package app.catalog

class CategoryBadge(text: String, backgroundColor: Int, textColor: Int) {

    val text: String
    val backgroundColor: Int
    val textColor: Int

    init {
        this.text = text
        this.backgroundColor = backgroundColor
        this.textColor = textColor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CategoryBadge) {
            return false
        }
        val badge = other
        val otherText = badge.text
        if (text != otherText) {
            return false
        }
        return if (backgroundColor != badge.backgroundColor) {
            false
        } else textColor == badge.textColor
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 as ((text hash × 31) + backgroundColor) × 31 +
        // textColor, since Integer.hashCode returns the int itself; e.g. text hash 1 and colors 2
        // and 3 give (31 + 2) × 31 + 3 = 1026.
        return Integer.hashCode(textColor) + (Integer.hashCode(backgroundColor) + text.hashCode() * 31) * 31
    }

    override fun toString(): String {
        val sb = StringBuilder("CategoryBadge(text=")
        sb.append(text)
        sb.append(", backgroundColor=")
        sb.append(backgroundColor)
        sb.append(", textColor=")
        return sb.append(textColor).append(")").toString()
    }
}
