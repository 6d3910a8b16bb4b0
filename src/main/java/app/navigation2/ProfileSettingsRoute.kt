package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "profile_settings": the profile's settings.
 */
object ProfileSettingsRoute : NavRoute("profile_settings") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
