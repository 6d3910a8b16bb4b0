package app.navigation

/**
 * Outcome of creating an order on the basket screen: a navigation event (NavigationEvent) or a
 * payment result (Result).
 */
abstract class CreateOrderState
