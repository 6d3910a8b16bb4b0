/*
 * Gives a title to a list of combo items, kept in order.
 */
package app.model

import kotlinx.collections.immutable.ImmutableList as ItemList

data class ComboGroup(val title:String, val items:ItemList<ComboItem>)
