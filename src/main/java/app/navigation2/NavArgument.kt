package app.navigation2

import android.os.Bundle

/**
 * One argument of a route: the key it goes under, how its value is read back from the entry's
 * bundle, and how a value is written into the route string.
 */
open class NavArgument<T>(
    @JvmField val key: String,
    @JvmField val reader: (Bundle?) -> Any?,
    @JvmField val writer: (T?) -> String,
)
