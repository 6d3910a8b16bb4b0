/*
 * Groups a category's title and description with its list of recommended items.
 */
package app.navigation

data class CheckoutData(
    val categoryDescription: String,
    val categoryTitle: String,
    val recommendations: List<CheckoutRecommendation>
)
