package app.appearance

/**
 * The launcher icon the user picked.
 */
enum class AppIcon {
    Default,
}
