package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * Route "chat_attachment": an attachment of a chat message, shown full screen.
 */
object ChatAttachmentRoute : NavRoute("chat_attachment") {
    val attachmentUrlArg = StringArgument("chat_attachment_url")

    /**
     * Nullable strings (RouteScreen20).
     */
    override fun getParams(): List<NamedNavArgument> =
        listOf(
            navArgument(attachmentUrlArg.key, NavigationRoutes.RouteScreen20),
        )
}
