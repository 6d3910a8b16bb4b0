package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "support_sheet": the support contacts' bottom sheet.
 */
object SupportSheetRoute : NavRoute("support_sheet") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
