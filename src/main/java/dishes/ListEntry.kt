package dishes

/**
 * An entry of the change-dishes list. name is the section it belongs to, matched against the
 * section titles.
 */
interface ListEntry {
    val name: String
}
