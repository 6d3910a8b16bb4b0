/*
 * Wraps a Settings value, so two Updates are equal when their Settings match.
 */
package app.update2

data class Update(val settings: Settings)
