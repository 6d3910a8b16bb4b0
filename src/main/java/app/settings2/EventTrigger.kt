package app.settings2

/**
 * Event that triggers a CSAT question, a text or a super-group screen: settings maps are keyed by
 * it (PAYMENT, SEARCH, MENU: the menu opens the question of its CSAT), and super groups name
 * MARKET or COLD_DISH.
 */
enum class EventTrigger {
    PAYMENT,
    SEARCH,
    MARKET,
    COLD_DISH,
    MENU,
}
