package app.payment

data class NewCard(
    override val iconRes: Int,
    override val title: String,
    override val isSelected: Boolean,
    override val description: String?,
) : Payment() {
    /**
     * Declared in the body, so the generated equals, copy and componentN leave it out; every
     * instance has the same id.
     */
    override val id = "newCard"

    // The fixed id takes part in the hash and the text form like the other fields.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + iconRes
        result = 31 * result + title.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NewCard(id=$id, iconRes=$iconRes, title=$title, isSelected=$isSelected, description=$description)"
    }
}
