package app.theme.ui

import app.theme.SettingsRepository
import app.theme.api.ThemeHolder
import app.theme.model.AppTheme
import app.theme.repository.SettingThemeRepository
import com.google.android.gms.internal.measurement.h4_2
import kotlinx.coroutines.flow.MutableStateFlow as y1_2

/**
 * Holds the app theme state, loaded from the saved settings.
 */
class ThemeViewModel(private val themeRepository: SettingThemeRepository) : ThemeHolder {

    private val mutableThemeState = h4_2.a(AppTheme.SYSTEM)
    private val themeState: y1_2 = mutableThemeState


    fun getThemeState(): y1_2 = themeState

    /**
     * init runs after the property initializers above, so mutableThemeState already exists when
     * loadTheme writes to it.
     */
    init {
        loadTheme()
    }

    fun loadTheme() {
        val repository = themeRepository as SettingsRepository
        val savedTheme = repository.preferences.getInt("theme", SettingsRepository.themeCode(AppTheme.SYSTEM))
        // An unknown stored code falls back to SYSTEM, and so does a missing key.
        val theme = AppTheme.values().firstOrNull { SettingsRepository.themeCode(it) == savedTheme } ?: AppTheme.SYSTEM
        mutableThemeState.value = theme
    }
}
