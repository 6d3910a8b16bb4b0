/*
 * Describes a dish: its text and image, cook time, nutrition and weight as integers, plus tags,
 * badges, content, optional composition and banner.
 */
package app.model


data class Dish(
    val id: String,
    val title: String,
    val imageUrl: String,
    val description: String,
    val cookTime: Int,
    val carb: Int,
    val protein: Int,
    val fat: Int,
    val weight: Int,
    val calories: Int,
    val tags: List<Tag>,
    val badges: List<Badge>,
    val content: List<String>,
    val composition: String?,
    val isCombo: Boolean,
    val banner: DishBanner?,
)
