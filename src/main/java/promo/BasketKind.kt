package promo

/**
 * Screen a promo banner may be shown on; the server names them "basket", "profile", "menu" and
 * "active_order".
 */
enum class BasketKind {
    BASKET,
    PROFILE,
    MENU,
    ACTIVE_ORDER,
}
