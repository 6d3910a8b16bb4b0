/*
 * One selectable reason entry: id, display title and checked flag.
 */
package chat

data class DislikeReason(
    val id: String,
    val title: String,
    val isChecked: Boolean
)
