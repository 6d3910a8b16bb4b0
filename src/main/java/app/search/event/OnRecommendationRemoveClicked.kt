/*
 * Screen event named OnRecommendationRemoveClicked carrying an id and category title.
 */
package app.search.event

data class OnRecommendationRemoveClicked(val id: String, val categoryTitle: String) :
    ScreenEvent("OnRecommendationRemoveClicked")
