/*
 * Screen event named OnEmptySearchResult carrying an item id and position.
 */
package app.search.event

class OnEmptySearchResult(val itemId: String, val position: Int) : ScreenEvent("OnEmptySearchResult")
