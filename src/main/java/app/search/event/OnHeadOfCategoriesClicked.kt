/*
 * Screen event named OnHeadOfCategoriesClicked carrying one GroupedSearchCategories value.
 */
package app.search.event

import app.discovery.GroupedSearchCategories

data class OnHeadOfCategoriesClicked(val grouped: GroupedSearchCategories) :
    ScreenEvent("OnHeadOfCategoriesClicked")
