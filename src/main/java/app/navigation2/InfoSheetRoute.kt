package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "info_sheet": an information bottom sheet.
 */
object InfoSheetRoute : NavRoute("info_sheet") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
