package app.navigation2

/**
 * Reads and writes the value under the same argKey.
 */
class StringArgument(argKey: String) : NavArgument<String>(
        argKey = argKey,
        reader = RouteArgReader<String?>(argKey, 5),
        writer = Collaboration.routeScreen25
)
