package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * A route of the main graph that registers itself by its template: name() is the base URL with a
 * {placeholder} for each declared param, args() the declared params.
 */
abstract class NavRoute(baseUrl: String) : QueryUrlBuilder(baseUrl) {

    fun name(): String = withTemplateParams()

    fun args(): List<NamedNavArgument> = getParams()
}
