/*
 * Screen event named CategoryClicked carrying one SearchCategory value.
 */
package app.search.event

import app.discovery.SearchCategory

data class OnCategoryClicked(val searchCategory: SearchCategory) : ScreenEvent("CategoryClicked")
