package ui.theme

import androidx.compose.ui.graphics.Color

/*
 * The named palette colors that LightColors, DarkColors and LocalThemeColors (AppTheme.kt) are
 * built from. The original values are not part of the first commit; these are distinct, readable
 * stand-ins chosen to fit each name.
 */

val TropicalOcean = Color(0xFF00708F)
val SoftWaves = Color(0xFF5BC0DE)
val OcearnWaves = Color(0xFF1E90C8)
val CoralPop = Color(0xFFFF6B5A)
val CoralGlow = Color(0xFFFF9180)
val StormyHaze = Color(0xFFEEF1F4)
val MoonlightMist = Color(0xFFDDE6EE)
val FireAlarm = Color(0xFFD32F2F)
val ArcticFoam = Color(0xFFFAFDFF)
val SeaShadow = Color(0xFF0B3A4A)
val PearlDust = Color(0xFFFFF6EE)
val Obsidian = Color(0xFF16181C)
val Driftwood = Color(0xFF5E5348)
val DarkBackground = Color(0xFF121418)
val DarkOnPrimary = Color(0xFF0E1A24)

/** The nine two-stop gradients shared by both palettes. */
val GradientColors1 = listOf(Color(0xFF00708F), Color(0xFF5BC0DE))
val GradientColors2 = listOf(Color(0xFFFF6B5A), Color(0xFFFFB38A))
val GradientColors3 = listOf(Color(0xFF7B4DFF), Color(0xFFC58CFF))
val GradientColors4 = listOf(Color(0xFF2E9E5B), Color(0xFF9BE08A))
val GradientColors5 = listOf(Color(0xFFF2A900), Color(0xFFFFE066))
val GradientColors6 = listOf(Color(0xFFE0407A), Color(0xFFFF9EC4))
val GradientColors7 = listOf(Color(0xFF1E3A8A), Color(0xFF3B82F6))
val GradientColors8 = listOf(Color(0xFF4B5563), Color(0xFFB8C0CC))
val GradientColors9 = listOf(Color(0xFF8A5A2B), Color(0xFFE3B27A))
