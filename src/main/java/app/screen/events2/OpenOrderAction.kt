package app.screen.events2

/**
 * A plain class, so equality is by identity unless ScreenEvent overrides it.
 */
class OpenOrderAction(val id: String) : ScreenEvent("OpenOrder")

/** The id of the order to open. */
val OpenOrderAction.orderId: String get() = id
