package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "chat_sheet": the chat's bottom sheet.
 */
object ChatSheetRoute : NavRoute("chat_sheet") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
