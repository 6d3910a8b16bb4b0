package ru.veldarex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import sdk.CustomerSdk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import features.EventListener
import features.FeatureRegistry
import injection.ComponentHolder
import injection.ComponentProvider
import app.loading.LoadingStateHolder
import launch.LaunchRepositoryProvider
import navigation.MainNavigator
import app.navigation2.MainScreenCallbacks
import app.auth.AuthFeature
import app.navigation2.DelayedLogoutCollector
import app.navigation2.getFeature
import app.navigation2.PreDrawStateListener
import app.profile2.StorageAccess
import app.profile2.StorageProvider
import app.theme.ui.ThemeViewModel
import app.theme.isDarkTheme
import ui.theme.ThemedContent
import analytics2.AnalyticsHelper

class MainActivity : ComponentActivity() {

    /***************** State values *****************/
    lateinit var navigator: MainNavigator

    val intentState = MutableStateFlow<Intent?>(null)

    private val pushUrlState = MutableStateFlow<String?>(null)

    /** The graph's nav controller, held by [navigator] (created on first use). */
    var navController: NavHostController?
        get() = if (::navigator.isInitialized) navigator.navController else null
        set(value) {
            if (!::navigator.isInitialized) navigator = MainNavigator()
            navigator.navController = value
        }

    /** The URL of the last push that opened the activity; the graph navigates to it. */
    val deepLinks: Flow<String?> get() = pushUrlState

    /***************** Lifecycle *****************/

    override fun onCreate(savedInstanceState: Bundle?) {

        // savedInstanceState is null only on a fresh creation, so recreation after rotation or
        // process restore does not track the launch again.
        if (savedInstanceState == null) trackFirstLaunch()

        intentState.value = intent

        handlePushIntent(intent)

        val showContent = { startDirection: String ->
            setContent {
                showStartScreen(startDirection, intentState)
            }
        }

        // The androidx splash screen must be installed before super.onCreate.
        installSplashScreen()

        val splashScreenContent: View = findViewById<View>(android.R.id.content)!!

        val loadingStateHolder = LoadingStateHolder()
        // Loading runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            loadingStateHolder.load()
        }

        // The session's end: a 401 of the API while a user is signed in logs the user out and
        // restarts this activity.
        lifecycleScope.launch {
            DelayedLogoutCollector(getFeature<AuthFeature>().authRepository, this@MainActivity).invoke(this)
        }

        // Keeps the first frame from drawing until the initial data is loaded
        splashScreenContent.viewTreeObserver.addOnPreDrawListener(
            PreDrawStateListener(loadingStateHolder, splashScreenContent, MainScreenCallbacks(this, 0))
        )

        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The callback disables itself and then re-dispatches, so the back press falls through to
        // the next handler. It stays disabled afterwards.
        onBackPressedDispatcher.addCallback {
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Attaches this activity to the primary component.
     */
    override fun onResume() {
        super.onResume()

        /***************** Features 2 injection *****************/
        val componentProvider = FeatureRegistry.features[ComponentProvider::class.java]?.get() as? ComponentProvider
            ?: throw IllegalStateException("${ComponentProvider::class.simpleName} feature not found")
        (componentProvider as ComponentHolder).component.attach(this@MainActivity)
    }

    /**
     * Handles reset of event listeners on activity destruction.
     */
    override fun onDestroy() {

        /***************** Features 2 injection *****************/
        val eventListener = FeatureRegistry.features[EventListener::class.java]?.get() as? EventListener
            ?: throw IllegalStateException("${EventListener::class.simpleName} feature not found")
        val listeners = eventListener.listeners
        listeners.forEach {
            it.dispose()
        }

        val componentProvider = FeatureRegistry.features[ComponentProvider::class.java]?.get() as? ComponentProvider
            ?: throw IllegalStateException("${ComponentProvider::class.simpleName} feature not found")
        // This clears the component's activity reference so it does not keep a destroyed activity.
        (componentProvider as ComponentHolder).component.activity = null

        super.onDestroy()
    }

    /**
     * Handles a new intent: tracks the first launch and processes a push click.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // This runs on every new intent. Whether an event is sent depends only on isFirstLaunch.
        trackFirstLaunch()

        // Composition collects intentState, so a new intent reaches the UI without calling
        // setContent again.
        intentState.value = intent

        handlePushIntent(intent)

        CustomerSdk.onNewIntent(intent)
    }

    private fun handlePushIntent(intent: Intent?) {
        if (intent == null) return
        // The URL is only replaced when Galvenor accepts the intent as a push click. Otherwise
        // pushUrlState keeps its previous value.
        val isPushIntentWork = CustomerSdk.onPushClicked(this, intent)
        if (isPushIntentWork) {
            pushUrlState.value = CustomerSdk.getUrlFromPushIntent(intent)
        }
    }

    private fun trackFirstLaunch() {
        val launchRepositoryProvider =
            FeatureRegistry.features[LaunchRepositoryProvider::class.java]?.get() as? LaunchRepositoryProvider
                ?: throw IllegalStateException("${LaunchRepositoryProvider::class.simpleName} feature not found")
        val isFirstLaunch = launchRepositoryProvider.launchRepository.shouldBeRequested.value

        if (isFirstLaunch)
            AnalyticsHelper.tertiaryAuth.track("first_launch")
    }

    /***************** Compose Initialization *****************/

    @Composable
    fun showStartScreen(
        startDirection: String,
        intentFlow: Flow<Intent?>
    ) {
        val storageProvider = FeatureRegistry.features[StorageAccess::class.java]?.get() as? StorageProvider
            ?: throw IllegalStateException("${StorageAccess::class.simpleName} feature not found")
        // The theme is collected as state, so changing it in storage recomposes ThemedContent.
        val theme by (storageProvider.storage as ThemeViewModel).getThemeState().collectAsState()

        return ThemedContent(
            darkTheme = isDarkTheme(theme)
        ) {
            MainScreen(
                startDirection = startDirection,
                intentFlow = intentFlow,
                pushUrlFlow = pushUrlState
            )
        }
    }
}
