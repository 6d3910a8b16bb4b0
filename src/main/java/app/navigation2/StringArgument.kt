/*
 * Declares a string navigation argument whose reader is RouteArgReader case 5 for the key.
 */
package app.navigation2

class StringArgument(argKey: String) : NavArgument<String>(
        key = argKey,
        reader = RouteArgReader(argKey, 5),
        writer = NavigationRoutes.RouteScreen25
)
