/*
 * Map key pairing an item id with a category title.
 */
package app.discovery

data class RecommendationKey(
    val id: String,
    val categoryTitle: String,
)
