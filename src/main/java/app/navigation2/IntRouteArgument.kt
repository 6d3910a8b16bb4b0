package app.navigation2

/**
 * An int argument of a route, registered under [name] (ChangeDishesSection's refund change
 * amount).
 */
class IntRouteArgument(val name: String)
