/*
 * Holds an image, a title and a source link for one line.
 */
package app.model

data class Line(
    val image: String,
    val sourceLink: String,
    val title: String,
)
