package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "bonus_rules": the bonus programme's rules.
 */
object BonusRulesRoute : NavRoute("bonus_rules") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
