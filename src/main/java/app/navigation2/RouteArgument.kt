package app.navigation2

import android.os.Bundle
import routing.ArgType

/**
 * A route argument: its key, how its value is read back from the entry's bundle, and the type it
 * is declared with.
 */
open class RouteArgument(
    val argKey: String,
    val reader: (Bundle?) -> Any?,
    val type: ArgType,
)
