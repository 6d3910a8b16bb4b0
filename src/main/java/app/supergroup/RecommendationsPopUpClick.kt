/*
 * Screen event named OnRecommendationsPopUp that carries an id and a position.
 */
package app.supergroup

class RecommendationsPopUpClick(
    val id: String,
    val position: Int,
) : ScreenEvent("OnRecommendationsPopUp")
