package handlers

/**
 * Opens a supergroup screen from a menu link: the source link, the supergroup's type, its
 * capacity, an optional category to select and its title.
 */
interface SuperGroupActions {
    fun openSuperGroup(sourceLink: String, superGroupType: String, capacity: Int, categoryId: String?, title: String)
}
