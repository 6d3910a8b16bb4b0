package promo

/**
 * What a promo banner's button does: open a link, copy its text to the clipboard, or no button
 * and/or no close cross at all.
 */
enum class ButtonType {
    LINK,
    CLIPBOARD,
    WITHOUT_BUTTON,
    WITHOUT_CROSS_BUTTON,
    WITHOUT_CROSS,
}
