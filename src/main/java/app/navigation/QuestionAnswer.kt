package app.navigation

/**
 * Only table is required. Description, image and title may each be null.
 */
data class QuestionAnswer(
    val description: String?,
    val image: String?,
    val table: QuestionTable,
    val title: String?
) {
    /** The answer's text, shown under its title. */
    val body: String get() = description.orEmpty()
}
