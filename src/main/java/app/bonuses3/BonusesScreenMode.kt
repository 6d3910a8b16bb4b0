package app.bonuses3

/**
 * What the bottom sheet of the bonuses screen holds: nothing special at first, and the promo
 * code input once its button is clicked.
 */
internal enum class BonusesScreenMode {
    INITIAL,
    PROMO_CODE_INPUT
}
