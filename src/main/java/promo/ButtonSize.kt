package promo

/**
 * Layout size of a promo banner; the server sends "mini", "slider_m", "slider_l" and "standart".
 */
enum class ButtonSize {
    MINI,
    SLIDER_M,
    SLIDER_L,
    STANDARD,
}
