package app.bonuses3

import kotlinx.collections.immutable.ImmutableList as ItemList
import bottomsheet.ApplicationInitializer

/**
 * Data class: two states are equal only when both fields are equal.
 */
internal data class BonusesScreenState(val structure: ItemList,
                                       val bottomSheet: ApplicationInitializer)
