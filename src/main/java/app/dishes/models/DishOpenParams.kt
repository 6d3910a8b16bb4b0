/*
 * Serializable parameters for opening a dish screen. Only root is required; by default,
 * recommendations are shown and view mode is off.
 */
package app.dishes.models

import kotlinx.serialization.Serializable

@Serializable
data class DishOpenParams(
    val root: String,
    val dishId: String? = null,
    val categoryId: String? = null,
    val titleSuperGroup: String? = null,
    val showRecommendations: Boolean = true,
    val sourceProduct: String? = null,
    val viewMode: Boolean = false,
)
