package app.search

import app.search.event.ScreenEvent
import menu.MenuItem

/**
 * A dish was selected in the search results, under the category titled [categoryTitle].
 */
class SearchItemSelected(val item: MenuItem, val categoryTitle: String) : ScreenEvent("SearchItemSelected")
