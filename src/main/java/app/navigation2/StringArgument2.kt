package app.navigation2

/**
 * A boolean flag argument of a route: declared with NavigationRoutes.RouteScreen18 (BoolType,
 * false by default), read back from the entry's bundle and written into the route as "true" or
 * "false".
 */
class StringArgument2(argKey: String) : NavArgument<Boolean>(
        key = argKey,
        reader = { bundle -> bundle?.getBoolean(argKey, false) },
        writer = { value -> (value ?: false).toString() }
)
