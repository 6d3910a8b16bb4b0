package ui.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Each theme color lives in its own Compose state, so a composable that reads one value recomposes
 * only when that value changes. Constructor parameters share names with the properties, and the
 * initializers below read the parameters.
 */
class ThemeColors(
    primary: Color,
    secondary: Color,
    tertiary: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onTertiary: Color,
    onBackground: Color,
    onSurface: Color,
    gradient1: List<androidx.compose.ui.graphics.Color>,
    gradient2: List<androidx.compose.ui.graphics.Color>,
    gradient3: List<androidx.compose.ui.graphics.Color>,
    gradient4: List<androidx.compose.ui.graphics.Color>,
    gradient5: List<androidx.compose.ui.graphics.Color>,
    gradient6: List<androidx.compose.ui.graphics.Color>,
    gradient7: List<androidx.compose.ui.graphics.Color>,
    gradient8: List<androidx.compose.ui.graphics.Color>,
    gradient9: List<androidx.compose.ui.graphics.Color>,
    shadowColors: ShadowColors
) {
    /**
     * The property initializer sees the constructor parameter here, not this property, so each
     * state starts with the passed-in color.
     */
    val primary = mutableStateOf(primary)
    val secondary = mutableStateOf(secondary)
    val tertiary = mutableStateOf(tertiary)
    val background = mutableStateOf(background)
    val surface = mutableStateOf(surface)
    val error = mutableStateOf(error)
    val onPrimary = mutableStateOf(onPrimary)
    val onSecondary = mutableStateOf(onSecondary)
    val onTertiary = mutableStateOf(onTertiary)
    val onBackground = mutableStateOf(onBackground)
    val onSurface = mutableStateOf(onSurface)
    val gradient1 = mutableStateOf(gradient1)
    val gradient2 = mutableStateOf(gradient2)
    val gradient3 = mutableStateOf(gradient3)
    val gradient4 = mutableStateOf(gradient4)
    val gradient5 = mutableStateOf(gradient5)
    val gradient6 = mutableStateOf(gradient6)
    val gradient7 = mutableStateOf(gradient7)
    val gradient8 = mutableStateOf(gradient8)
    val gradient9 = mutableStateOf(gradient9)
    val shadowColorsState = mutableStateOf(shadowColors)
    /**
     * These getters read the current state value, so calling one during composition subscribes the
     * caller to later changes. Fields without a getter are read through .value directly.
     */
    fun getPrimary(): Color {
        return primary.value
    }

    fun getSecondary(): Color {
        return secondary.value
    }

    fun getTertiary(): Color {
        return tertiary.value
    }

    fun getBackground(): Color {
        return background.value
    }

    fun getSurface(): Color {
        return surface.value
    }

    fun getOnPrimary(): Color {
        return onPrimary.value
    }

    fun getOnTertiary(): Color {
        return onTertiary.value
    }

    fun getOnSurface(): Color {
        return onSurface.value
    }

    /** The accent color (icons, dividers): the primary color, as [AppColors.accent] reads it. */
    val accent: Color
        get() = primary.value

    fun getShadowColors(): ShadowColors {
        return shadowColorsState.value
    }

    /** Current on-surface color, for text drawn on surfaces. */
    fun onSurface(): Color = onSurface.value

    /** Current background color. */
    fun background(): Color = background.value

    /** Text color on the background. */
    fun text(): Color = onBackground.value

    /** Color of dividers and outlines: the on-surface color at low alpha. */
    fun outline(): Color = onSurface.value.copy(alpha = 0.12f)

    /** Background of cards drawn on the screen: the surface color. */
    fun getCardBackground(): Color = surface.value

    /** Muted text, such as captions: the on-surface color. */
    val secondaryText: Color get() = onSurface.value

    /** Fill of primary buttons and of headings: the primary color. */
    fun primaryColor(): Color = primary.value

    /** Text and icons drawn on the primary color. */
    fun onPrimaryColor(): Color = onPrimary.value

    /** Fill of surfaces such as overlays and sheets: the surface color. */
    fun surfaceColor(): Color = surface.value

    /** Color of progress indicators: the primary color. */
    fun progressColor(): Color = primary.value

    /** Track behind a progress bar: the surface color. */
    val trackColor: Color get() = surface.value

    /** The colors of the theme's first gradient, as state. */
    val gradientColors get() = gradient1

    /** Fill of small containers in the primary role, such as badges: the secondary color. */
    val primaryContainer: Color get() = secondary.value

    /** Tint of icons in the primary role, such as a close cross on the background: the text color. */
    fun iconPrimary(): Color = onBackground.value

    /** Tint of icons in the secondary role, such as a close cross on a surface: the on-surface color. */
    fun iconSecondary(): Color = onSurface.value
}
