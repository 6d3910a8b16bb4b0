/*
 * Holds one entry's image, id, background colour and description, with value equality over all
 * four fields and a matching hash.
 */
package app.settings2

class TordeLix(
    val imageUrl: String,
    val id: Int,
    val backgroundColor: Int,
    val description: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TordeLix) return false
        return id == other.id &&
            backgroundColor == other.backgroundColor &&
            imageUrl == other.imageUrl &&
            description == other.description
    }

    /**
     * Folds id, colour, url and description with the factor 31, the same fields equals compares,
     * so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + backgroundColor.hashCode()
        result = result * 31 + imageUrl.hashCode()
        return result * 31 + description.hashCode()
    }

    override fun toString(): String =
        "TordeLix(id=$id, backgroundColor=$backgroundColor, imageUrl=$imageUrl, description=$description)"
}
