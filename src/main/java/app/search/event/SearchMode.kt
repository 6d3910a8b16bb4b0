package app.search.event

/**
 * What the search screen shows; SearchState.target holds it. Back navigation goes by ordinal:
 * CATEGORIES leaves the screen, SELECTED_CATEGORY returns to CATEGORIES, and ITEMS (the results
 * of a typed query) returns to CATEGORIES and clears the query.
 */
enum class SearchMode {
    CATEGORIES,
    SELECTED_CATEGORY,
    ITEMS,
}
