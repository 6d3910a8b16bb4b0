/*
 * Screen event named OnRecommendationRemoveClick that carries an id and a category title.
 */
package app.supergroup

class RecommendationRemoveClick(
    val id: String,
    val categoryTitle: String,
) : ScreenEvent("OnRecommendationRemoveClick")
