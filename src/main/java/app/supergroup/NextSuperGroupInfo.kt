/*
 * Holds the title, source and image of a following super group.
 */
package app.supergroup

data class NextSuperGroupInfo(
    val title: String,
    val source: String,
    val image: String,
)
