package dishes

/**
 * A section title of the change-dishes list. Its name is the title, so the section's rows and
 * the screen's titles match it.
 */
interface TitleEntry : ListEntry {
    val title: String

    override val name: String
        get() = title
}
