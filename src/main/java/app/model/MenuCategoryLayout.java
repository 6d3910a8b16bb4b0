package app.model;

/**
 * How a menu category lays out its items: the common type of {@link Column} (a fixed column
 * count) and {@link SizeMode} (FILL, shown as a horizontal rail, or FIXED, the collaboration
 * layout). MenuCategory.layoutType holds one of them.
 */
public abstract class MenuCategoryLayout {
}
