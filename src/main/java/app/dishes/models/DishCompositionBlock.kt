/*
 * A titled list of dish images with an optional selected one.
 */
package app.dishes.models

import kotlinx.collections.immutable.ImmutableList as ItemList

data class DishCompositionBlock(
    val title: String,
    val selectedDish: MetaImage?,
    val dishes: ItemList<MetaImage>
)
