/*
 * Pairs a text string with an optional Int color.
 */
package stories

data class StoryTextParams(
    val text: String,
    val color: Int?
)
