package tips

/**
 * A null value counts as no amount, and the pay flow handles it like zero.
 */
data class Tips(
    val value: Int?,
    val selected: Boolean,
    val type: ActionButton,
)
