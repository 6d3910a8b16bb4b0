package app.discovery

import app.model.SearchResult

/**
 * The search use case: the menu's items found for a query, or null when there is no result.
 */
interface MenuSource {
    suspend fun fetchMenu(query: String): SearchResult?
}
