package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "confirm_sheet": a confirmation bottom sheet.
 */
object ConfirmSheetRoute : NavRoute("confirm_sheet") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
