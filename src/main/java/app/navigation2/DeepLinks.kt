package app.navigation2

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController

/**
 * Opens the links that pushes and intents carry in the main navigation graph.
 */
object DeepLinks {

    /**
     * A link with a scheme (https://..., app://...) goes to the graph's deep links; anything else
     * is taken as a route of the graph. A link or route that the graph does not know is ignored.
     */
    fun route(link: String, navController: NavHostController) {
        val uri = Uri.parse(link)
        if (uri.scheme != null) {
            navController.handleDeepLink(Intent(Intent.ACTION_VIEW, uri))
        } else if (link.isNotEmpty()) {
            try {
                navController.navigate(link)
            } catch (e: IllegalArgumentException) {
                // navigate throws when no destination of the graph matches the route
            }
        }
    }
}

/**
 * The screen a push's click_action leads to, as reported to analytics: the host and path of a
 * link with a scheme, or the route name without its query of any other link.
 */
fun String.toRouting(): String {
    val uri = Uri.parse(this)
    return if (uri.scheme != null) {
        listOfNotNull(uri.host, uri.path?.trim('/')?.takeIf { it.isNotEmpty() }).joinToString("/")
    } else {
        substringBefore('?')
    }
}
