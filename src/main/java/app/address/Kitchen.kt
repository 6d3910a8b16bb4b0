/*
 * Holds a kitchen's name, active flag and area points in an immutable list.
 */
package app.address

import kotlinx.collections.immutable.ImmutableList as ItemList

data class Kitchen(
    val name: String,
    val isActive: Boolean,
    val areaPoints: ItemList<GeoPoint>
)
