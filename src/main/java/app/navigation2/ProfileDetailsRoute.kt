package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "profile_details": the profile's personal details.
 */
object ProfileDetailsRoute : NavRoute("profile_details") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
