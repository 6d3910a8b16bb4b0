package app.search.event

import app.model.MenuItem2

/**
 * Data class: clicks on an equal item with the same title compare equal.
 */
data class OnRecommendationPriceClicked(val item: MenuItem2, val title: String) :
    ScreenEvent("OnRecommendationPriceClicked")
