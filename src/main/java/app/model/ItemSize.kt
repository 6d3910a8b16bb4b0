package app.model

/**
 * Size in which a menu item is laid out. The price button reads ordinal 0 as free width and
 * ordinal 1 as a 137dp minimum; mappers turn "general"/"small" into SMALL and "main" into BIG,
 * and card sizes "medium" and "large"/"full_size" into MEDIUM and LARGE.
 */
enum class ItemSize {
    SMALL,
    BIG,
    MEDIUM,
    LARGE,
}
