package app.cache.mapped

/**
 * An item read through two getters: its name and its checked state.
 */
interface NamedItem {
    val name: String

    val isChecked: Boolean
}
