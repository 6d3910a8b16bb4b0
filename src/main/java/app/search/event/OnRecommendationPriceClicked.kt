/*
 * Screen event named OnRecommendationPriceClicked carrying a MenuItem and title.
 */
package app.search.event

import app.catalog.MenuItem

data class OnRecommendationPriceClicked(val item: MenuItem, val title: String) :
    ScreenEvent("OnRecommendationPriceClicked")
