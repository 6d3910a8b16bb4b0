/*
 * Exposes the current AppTheme as a MutableStateFlow that starts at SYSTEM and is set, during
 * construction, from the stored theme code.
 */
package app.theme.ui

import app.theme.SettingsRepository
import app.theme.api.ThemeHolder
import app.appearance.AppTheme
import app.theme.repository.SettingThemeRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the app theme state, loaded from the saved settings.
 */
class ThemeViewModel(val themeRepository: SettingThemeRepository) : ThemeHolder {

    private val mutableThemeState = MutableStateFlow(AppTheme.SYSTEM)
    private val themeState: MutableStateFlow<AppTheme> = mutableThemeState


    fun getThemeState(): MutableStateFlow<AppTheme> = themeState

    /**
     * This block runs after mutableThemeState is initialized, because property initializers above
     * it run first in declaration order.
     */
    init {
        loadTheme()
    }

    fun loadTheme() {
        // The cast throws ClassCastException unless the repository is a SettingsRepository.
        val repository = themeRepository as SettingsRepository
        val savedTheme = repository.preferences.getInt("theme", SettingsRepository.themeCode(AppTheme.SYSTEM))
        // A stored code that matches no AppTheme falls back to SYSTEM.
        val theme = AppTheme.values().firstOrNull { SettingsRepository.themeCode(it) == savedTheme } ?: AppTheme.SYSTEM
        mutableThemeState.value = theme
    }
}
