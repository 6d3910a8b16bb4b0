/*
 * Builds navigation route strings from a base route plus the query parameters a subclass declares.
 * withParams fills in real values, and withTemplateParams writes {name} placeholders in the same
 * order.
 */
package app.navigation2

import androidx.navigation.NamedNavArgument

abstract class QueryUrlBuilder(@JvmField val baseUrl: String) {

    abstract fun getParams(): List<NamedNavArgument>

    /**
     * Values are matched to declared parameters by name, but only the first args.size declared
     * parameters are appended. A declared name missing from args becomes the text "null", and
     * undeclared names are dropped. For example, params [a, b] with ("b" to 2) give base?a=null.
     * For duplicate keys the last value wins.
     */
    fun withParams(vararg args: Pair<String, Any?>): String {
        if (args.isEmpty()) {
            return baseUrl
        } else {
            val argsMap = mapOf(*args)
            var result = baseUrl
            getParams().forEachIndexed { index, param ->
                if (index < args.size) {
                    val connector = if (result.contains("?")) {
                        "$result&"
                    } else {
                        "$result?"
                    }
                    val paramName = param.name
                    val argValue = argsMap.get(paramName)
                    result = "$connector$paramName=$argValue"
                }
            }
            return result
        }
    }

    /**
     * Always uses "?" before the first parameter, even if the base already has one. For example,
     * "cart" with [id, mode] becomes "cart?id={id}&mode={mode}", and no parameters return the base
     * unchanged.
     */
    fun withTemplateParams(): String {
        var result = baseUrl
        getParams().forEachIndexed { index, param ->
            val connector = if (index == 0) "$result?" else "$result&"
            val paramName = param.name
            result = "$connector$paramName={$paramName}"
        }
        return result
    }
}
