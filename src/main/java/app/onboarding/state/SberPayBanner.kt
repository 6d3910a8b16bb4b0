/*
 * While pairState holds a pair, draws a full-screen scrim and then the pair's composable on top,
 * and mirrors whether it does so into settingsState. The theme state comes once from the feature
 * registry and sets the scrim's opacity. Setting pairState to a pair shows the overlay, and
 * setting it to null hides it and, through the effect, marks the on-boarding as not visible.
 */
package app.onboarding.state

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.isDarkTheme
import app.theme.ui.ThemeViewModel
import features.FeatureRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SberPayBanner : OnBoardingStateEvents {

    /**
     * Render never reads the first element, and the second is the content drawn above the scrim.
     */
    val pairState: MutableStateFlow<Pair<Any, @Composable () -> Unit>?> = MutableStateFlow(null)
    /**
     * Starts as DEFAULT and changes only through Render's effect, so it stays DEFAULT until Render
     * has been composed.
     */
    val settingsState: MutableStateFlow<OnBoardingState> = MutableStateFlow(OnBoardingState.DEFAULT)

    @Composable
    fun BoxScope.Render() {
        // Looked up once and kept across recompositions; throws if no ThemeViewModel provider is
        // registered.
        val themeState = remember {
            val provider = FeatureRegistry.providers[ThemeViewModel::class.java]
            val feature = provider?.get()
            val themeViewModel = feature as? ThemeViewModel
                ?: throw IllegalStateException("${ThemeViewModel::class.simpleName} feature not found")
            themeViewModel.getThemeState()
        }
        val theme by themeState.collectAsState()
        val getState by pairState.collectAsState()
        // Keyed on the pair, so the effect runs again whenever a different pair or null is
        // observed.
        LaunchedEffect(getState) {
            // The on-boarding is visible while the observed pair is present.
            settingsState.update { OnBoardingState(getState != null) }
        }
        // The local copy lets the null check smart-cast the delegated state value.
        val current = getState
        if (current != null) {
            val modifier = Modifier
                .fillMaxSize()
                // Taps on the scrim are consumed, so the screen below does not receive them.
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
            // Older Android versions get a more opaque overlay
            val background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31 and above the alpha is 0.5 in the dark theme and 0.3 in the light
                // theme.
                modifier.background(
                    MaterialTheme.colorScheme.scrim.copy(alpha = if (isDarkTheme(theme)) 0.5f else 0.3f)
                )
            } else {
                // Here the alpha is 0.8 for dark and 0.7 for light.
                modifier.background(
                    MaterialTheme.colorScheme.scrim.copy(alpha = if (isDarkTheme(theme)) 0.8f else 0.7f)
                )
            }
            // The scrim box comes first in the BoxScope, so the content composed after it is drawn
            // on top.
            Box(background)
            current.second()
        }
    }
}
