/*
 * Pairs the menu's labeled blocks, kept in list order, with the kitchen status.
 */
package app.model

import kotlinx.collections.immutable.ImmutableList as ItemList

data class Catalog(val blocks: ItemList<Labeled>, val kitchenStatus: KitchenStatus)
