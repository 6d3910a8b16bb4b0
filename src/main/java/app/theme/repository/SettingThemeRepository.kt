package app.theme.repository

/**
 * Where the chosen app theme is kept; SettingsRepository is the implementation.
 */
interface SettingThemeRepository
