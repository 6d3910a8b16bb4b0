/*
 * A selectable card payment option that carries its own id; its text form is labelled Card rather
 * than Card2.
 */
package app.payment

data class Card2(
    override val id: String,
    override val iconRes: Int,
    override val title: String,
    override val isSelected: Boolean,
    override val description: String?,
) : Payment() {
    override fun toString(): String {
        return "Card(id=$id, iconRes=$iconRes, title=$title, isSelected=$isSelected, description=$description)"
    }
}
