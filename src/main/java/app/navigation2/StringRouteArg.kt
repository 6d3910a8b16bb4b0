/*
 * A string-typed RouteArgument whose bundle value is read by BundleValueReader with variant 29.
 */
package app.navigation2

import app.functions.BundleValueReader
import routing.ArgType

class StringRouteArg(argKey: String) : RouteArgument(argKey, BundleValueReader(argKey, 29), ArgType.STRING)
