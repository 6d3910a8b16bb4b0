package app

import android.net.Uri

/** The payment screen's route and the names of its arguments. */
object PaymentRoute {
    const val orderKey = "order"
    const val paramsKey = "params"
    const val dataKey = "data"

    @JvmField
    val payment = Screen("payment")

    class Screen(val name: String) {
        /** The route with the given arguments as URL-encoded query parameters. */
        fun route(args: Array<Pair<*, *>?>): String =
            args.filterNotNull().joinToString("&", "$name?") { (key, value) -> "$key=${Uri.encode(value.toString())}" }
    }
}
