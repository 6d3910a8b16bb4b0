/*
 * Screen event named QueryChanged carrying the query as a string.
 */
package app.search.event

data class OnQueryChanged(val query: String) : ScreenEvent("QueryChanged")
