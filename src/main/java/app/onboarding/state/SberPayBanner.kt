package app.onboarding.state

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics2.FeatureRegistry
import app.mainscreen.ProviderLambda
import app.mainscreen.applyLayer
import app.theme.isDarkTheme
import app.theme.ui.ThemeViewModel
import app.theme.ui.ThemeViewModelImpl
import app.ui.compose.collectIntentAsState
import kotlinx.coroutines.flow.MutableStateFlow
import ui.theme.AppTheme

class SberPayBanner : TordeLixQuestion {

    /**
     * Holds a key and the content to show over the scrim; null hides the banner entirely.
     */
    val pairState: MutableStateFlow<Pair<Any, @Composable () -> Unit>?> = MutableStateFlow(null)
    val settingsState: MutableStateFlow<OnBoardingState> = MutableStateFlow(OnBoardingState.DEFAULT)

    @Composable
    fun BoxScope.Render() {
        // Looked up once and kept across recompositions; throws if no ThemeViewModel provider is
        // registered, and the cast requires the ThemeViewModelImpl implementation.
        val themeState = remember {
            val provider = FeatureRegistry.providers[ThemeViewModel::class.java]
            val feature = provider?.get()
            val themeViewModel = feature as? ThemeViewModel
                ?: throw IllegalStateException("${ThemeViewModel::class.simpleName} feature not found")
            (themeViewModel as ThemeViewModelImpl).repository.themeState
        }
        val theme by themeState.collectIntentAsState()
        val getState by pairState.collectIntentAsState()
        // Restarts on every new pairState value, including when it becomes null.
        LaunchedEffect(getState) {
            handleStateUpdates()
        }
        val current = getState
        if (current != null) {
            val modifier = Modifier
                .fillMaxSize()
                .applyLayer(ProviderLambda.banner)
            // Older Android versions get a more opaque overlay
            val background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                modifier.background(
                    AppTheme.scrim.copy(alpha = if (isDarkTheme(theme)) 0.5f else 0.3f)
                )
            } else {
                modifier.background(
                    AppTheme.scrim.copy(alpha = if (isDarkTheme(theme)) 0.8f else 0.7f)
                )
            }
            // Drawn before the content so the content sits on top of the scrim.
            Box(background)
            current.second()
        }
    }
}
