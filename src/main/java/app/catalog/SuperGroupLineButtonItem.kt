package app.catalog

/**
 * Button data for one super-group line; data class equality compares all four strings.
 */
data class SuperGroupLineButtonItem(
    val id: String,
    val sourceLink: String,
    val title: String,
    val image: String,
) : SuperGroupListItem() {
    /** The list content type of line buttons: they all share one layout. */
    val type: String get() = "line_button"
}
