/*
 * Holds a bonuses section's icon, title and ordered structure items.
 */
package app.rewards

data class Bonuses(
    val bonusesIcon: String,
    val bonusesTitle: String,
    val structure: List<BonusesStructureItem>,
)
