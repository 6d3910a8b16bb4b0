/*
 * Picks a light or dark color set, matches the system bar icons to it, and passes the colors to
 * composables below through a composition local. ThemedContent chooses LightColors or DarkColors
 * and hands the set to ProvideColors. ProvideColors keeps one remembered ThemeColors and copies
 * the chosen values into its states on every composition, so a theme switch reaches readers
 * through state writes and the provided instance stays the same.
 */
package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Light palette; its shadow pair is the primary and secondary hues made translucent, at alpha 0.7
 * and 0.6.
 */
val LightColors =
    ThemeColors(
        primary = TropicalOcean,
        secondary = SoftWaves,
        tertiary = CoralPop,
        background = StormyHaze,
        surface = MoonlightMist,
        error = FireAlarm,
        onPrimary = ArcticFoam,
        onSecondary = SeaShadow,
        onTertiary = PearlDust,
        onBackground = Obsidian,
        onSurface = Driftwood,
        gradient1 = GradientColors1,
        gradient2 = GradientColors2,
        gradient3 = GradientColors3,
        gradient4 = GradientColors4,
        gradient5 = GradientColors5,
        gradient6 = GradientColors6,
        gradient7 = GradientColors7,
        gradient8 = GradientColors8,
        gradient9 = GradientColors9,
        shadowColors = ShadowColors(TropicalOcean.copy(alpha = 0.7f), SoftWaves.copy(alpha = 0.6f))
    )

/**
 * Dark palette; error, onSecondary, onTertiary, onBackground, onSurface and all nine gradients
 * equal the light set, and both shadow colors are opaque TropicalOcean.
 */
val DarkColors =
    ThemeColors(
        primary = MoonlightMist,
        secondary = OcearnWaves,
        tertiary = CoralGlow,
        background = DarkBackground,
        surface = TropicalOcean,
        error = FireAlarm,
        onPrimary = DarkOnPrimary,
        onSecondary = SeaShadow,
        onTertiary = PearlDust,
        onBackground = Obsidian,
        onSurface = Driftwood,
        gradient1 = GradientColors1,
        gradient2 = GradientColors2,
        gradient3 = GradientColors3,
        gradient4 = GradientColors4,
        gradient5 = GradientColors5,
        gradient6 = GradientColors6,
        gradient7 = GradientColors7,
        gradient8 = GradientColors8,
        gradient9 = GradientColors9,
        shadowColors = ShadowColors(TropicalOcean, TropicalOcean)
    )

/**
 * Value read when no ProvideColors sits above: every single color is ArcticFoam. Being static, a
 * change of the provided value recomposes all content below, not only readers.
 */
val LocalThemeColors =
    staticCompositionLocalOf<ThemeColors> { ThemeColors(
        primary = ArcticFoam,
        secondary = ArcticFoam,
        tertiary = ArcticFoam,
        background = ArcticFoam,
        surface = ArcticFoam,
        error = ArcticFoam,
        onPrimary = ArcticFoam,
        onSecondary = ArcticFoam,
        onTertiary = ArcticFoam,
        onBackground = ArcticFoam,
        onSurface = ArcticFoam,
        gradient1 = GradientColors1,
        gradient2 = GradientColors2,
        gradient3 = GradientColors3,
        gradient4 = GradientColors4,
        gradient5 = GradientColors5,
        gradient6 = GradientColors6,
        gradient7 = GradientColors7,
        gradient8 = GradientColors8,
        gradient9 = GradientColors9,
        shadowColors = ShadowColors(ArcticFoam, ArcticFoam)
    ) }

/**
 * For example, darkTheme = true selects DarkColors, so primary reads MoonlightMist and the system
 * bars get light content.
 */
@Composable
fun ThemedContent(
    darkTheme: Boolean,
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) DarkColors else LightColors
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after each committed composition, so the bar setting follows every change of
    // darkTheme; dark content is on only for the light theme.
    SideEffect {
        systemUiController.systemBarsDarkContentEnabled = !darkTheme
    }
    ProvideColors(colors) { content() }
}

/**
 * Exposes colors to content through LocalThemeColors.
 */
@Composable
fun ProvideColors(colors: ThemeColors, content: @Composable () -> Unit) {
    // With no keys, this copy is built once, from the first colors passed; it is not rebuilt for a
    // later argument, which is why the block below rewrites each state. Writes land in this copy,
    // never in the shared LightColors or DarkColors.
    val coloredComposeState = remember {
        ThemeColors(
            primary = colors.getPrimary(),
            secondary = colors.getSecondary(),
            tertiary = colors.getTertiary(),
            background = colors.getBackground(),
            surface = colors.getSurface(),
            error = colors.error.value,
            onPrimary = colors.getOnPrimary(),
            onSecondary = colors.onSecondary.value,
            onTertiary = colors.getOnTertiary(),
            onBackground = colors.onBackground.value,
            onSurface = colors.getOnSurface(),
            gradient1 = colors.gradient1.value,
            gradient2 = colors.gradient2.value,
            gradient3 = colors.gradient3.value,
            gradient4 = colors.gradient4.value,
            gradient5 = colors.gradient5.value,
            gradient6 = colors.gradient6.value,
            gradient7 = colors.gradient7.value,
            gradient8 = colors.gradient8.value,
            gradient9 = colors.gradient9.value,
            shadowColors = colors.getShadowColors()
        )
    }
    // Runs on every composition and copies each current value of colors into the remembered
    // states, so only composables that read a changed state recompose. A field added to
    // ThemeColors must also be copied here, or it keeps its first value.
    coloredComposeState.apply {
        primary.value = colors.getPrimary()
        secondary.value = colors.getSecondary()
        tertiary.value = colors.getTertiary()
        background.value = colors.getBackground()
        surface.value = colors.getSurface()
        error.value = colors.error.value
        onPrimary.value = colors.getOnPrimary()
        onSecondary.value = colors.onSecondary.value
        onTertiary.value = colors.getOnTertiary()
        onBackground.value = colors.onBackground.value
        onSurface.value = colors.getOnSurface()
        gradient1.value = colors.gradient1.value
        gradient2.value = colors.gradient2.value
        gradient3.value = colors.gradient3.value
        gradient4.value = colors.gradient4.value
        gradient5.value = colors.gradient5.value
        gradient6.value = colors.gradient6.value
        gradient7.value = colors.gradient7.value
        gradient8.value = colors.gradient8.value
        gradient9.value = colors.gradient9.value
        // The shadow pair is held in shadowColorsState.
        shadowColorsState.value = colors.getShadowColors()
    }
    // This is the same remembered instance on every composition, so the static local is never
    // re-provided with a new value.
    CompositionLocalProvider(
        LocalThemeColors provides coloredComposeState,
        content = content
    )
}
