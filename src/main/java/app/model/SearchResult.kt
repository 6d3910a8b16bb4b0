/*
 * Holds the matching menu items in list order, with an optional info tile.
 */
package app.model

data class SearchResult(val result:List<MenuItem2>,val tile:InfoTile?)
