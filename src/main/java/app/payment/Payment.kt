package app.payment

/**
 * One payment way row on the payments screen: a saved card, a new card or a pay system.
 */
sealed class Payment {
    abstract val id: String
    abstract val iconRes: Int
    abstract val title: String
    abstract val isSelected: Boolean
    abstract val description: String?
}
