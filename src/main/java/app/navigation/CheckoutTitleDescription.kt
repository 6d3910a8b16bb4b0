/*
 * Pairs a category title with its description, the same two text fields CheckoutData has but
 * without recommendations.
 */
package app.navigation

data class CheckoutTitleDescription(
    val categoryDescription: String,
    val categoryTitle: String
)
