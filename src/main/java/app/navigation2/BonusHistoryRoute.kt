package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "bonus_history": the history of earned and spent bonuses.
 */
object BonusHistoryRoute : NavRoute("bonus_history") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
