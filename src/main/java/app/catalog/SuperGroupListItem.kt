package app.catalog

/**
 * An entry of a super-group list: a menu item, a line button or a row of banners.
 */
sealed class SuperGroupListItem
