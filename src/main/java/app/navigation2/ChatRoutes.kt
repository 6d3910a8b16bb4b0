package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "chat_history": the chat's earlier conversations.
 */
object ChatRoutes : NavRoute("chat_history") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
