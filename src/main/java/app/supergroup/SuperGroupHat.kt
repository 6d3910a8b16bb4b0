package app.supergroup

data class SuperGroupHat(
    val titleColor: Int?,
    val title: String,
    val noContentImage: String,
    val noContentDescription: String,
) {
    // The title comes first in hashCode and toString, ahead of the constructor's order.
    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null titleColor hashes the same as 0; equals still tells them apart.
        result = result * 31 + (titleColor?.hashCode() ?: 0)
        result = result * 31 + noContentImage.hashCode()
        return result * 31 + noContentDescription.hashCode()
    }

    override fun toString(): String =
        "SuperGroupHat(title=$title, titleColor=$titleColor, noContentImage=$noContentImage, noContentDescription=$noContentDescription)"
}
