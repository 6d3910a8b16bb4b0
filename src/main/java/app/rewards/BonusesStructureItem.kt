/*
 * One bonuses structure entry: title, description, button text and type string.
 */
package app.rewards

data class BonusesStructureItem(
    val buttonText: String,
    val description: String,
    val title: String,
    val type: String,
)
