/*
 * Simplest bonus block, holding just a title and a description string.
 */
package app.bonuses3

internal data class TitleDescriptionBlock(val title: String, val description: String) : BonusItem()
