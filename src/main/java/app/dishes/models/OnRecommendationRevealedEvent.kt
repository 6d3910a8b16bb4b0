/*
 * A page event named "OnRecommendationRevealed" that carries a recommendation id and its integer
 * position.
 */
package app.dishes.models

class OnRecommendationRevealedEvent(
    val id: String,
    val position: Int
): PageEvent("OnRecommendationRevealed")
