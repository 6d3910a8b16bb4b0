/*
 * Holds a link's URL together with its start and end offsets.
 */
package app.ui.text

data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int
) {
}
