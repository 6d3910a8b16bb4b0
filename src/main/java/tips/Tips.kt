package tips

/**
 * A null value counts as no amount, and the pay flow handles it like zero.
 */
data class Tips(
    val value: Int?,
    val selected: Boolean,
    val type: ActionButton,
) {
    /** Whether this tip is the chosen one. */
    val isSelected: Boolean get() = selected

    /** The chosen tip is drawn active. */
    val isActive: Boolean get() = selected

    /** The tip's amount; null when none was entered. */
    val amount: Int? get() = value
}
