package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "bonus_levels": the bonus programme's levels.
 */
object BonusLevelsRoute : NavRoute("bonus_levels") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
