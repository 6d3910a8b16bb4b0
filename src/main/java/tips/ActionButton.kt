package tips

/**
 * Kind of a tip button: a preset amount, or the amount the user types in.
 * The tips row draws FIXED as a price item and USER as a price input, by ordinal.
 */
enum class ActionButton {
    FIXED,
    USER,
}
