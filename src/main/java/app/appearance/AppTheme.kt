package app.appearance

/**
 * The theme the user picked: follow the system setting, or always light, or always dark.
 */
enum class AppTheme {
    SYSTEM,
    LIGHT,
    DARK,
}
