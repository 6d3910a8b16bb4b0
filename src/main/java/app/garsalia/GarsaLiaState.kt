/*
 * Immutable screen state for one rated item; rate is nullable, so no rating may be held.
 */
package app.garsalia

data class GarsaLiaState(
    val id: String,
    val image: String,
    val title: String,
    val rate: Int?,
    val comment: String,
    val serialNumberDisplay: Int,
    val amount: Int,
    val hasNext: Boolean,
    val sendingProgress: Boolean,
    val isProgress: Boolean
)
