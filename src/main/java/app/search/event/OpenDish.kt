/*
 * UI action named OpenDish; its public secondary constructor fixes groupType to "search", the
 * primary is private.
 */
package app.search.event

data class OpenDish private constructor(
    val id: String,
    val categoryId: String?,
    val groupType: String,
    val titleSuperGroup: String?
) : UiAction("OpenDish") {
    constructor(id: String, categoryId: String?, titleSuperGroup: String?) :
        this(id, categoryId, "search", titleSuperGroup)
}
