package app.dishes.ui

/**
 * Carries only the order id, and the screen name is fixed for every instance.
 */
class OpenOrderScreenEvent(
    val id: String
) : ScreenEvent("OpenOrderScreen")
