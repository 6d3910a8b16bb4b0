package app.address

import app.geometry.ItemList

/**
 * Value holder whose equality compares name, isActive and areaPoints together.
 */
data class Kitchen(
    val name: String,
    val isActive: Boolean,
    val areaPoints: ItemList
)
