package ru.veldarex

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.navigation2.DeferredAction
import app.navigation2.ProxyScreenContent
import app.profile3.ProfileUtils
import app.settings.DefaultFeatureApi
import app.settings2.FeatureApi
import app.settings2.isNewCatalogEnabled
import features.FeatureRegistry
import app.navigation2.PushIntentHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import navigation.MainNavigator

/**
 * The main activity's UI: one navigation graph that opens on [startDirection] through the proxy
 * screen. Every intent from [intentFlow] goes to the push handler, and a link from a clicked SDK
 * push ([pushUrlFlow]) is opened as a deep link of the graph. While shown, the activity's
 * navigator holds the nav controller. The update check opens the update screen when the
 * server's settings ask for an update.
 */
@Composable
fun MainScreen(
    startDirection: String,
    intentFlow: Flow<Intent?>,
    pushUrlFlow: StateFlow<String?>
) {
    val activity = LocalContext.current as MainActivity
    val navController = rememberNavController()
    // Starts from the activity's current intent, so the push handler below runs once for it.
    val intentState = intentFlow.collectAsState(initial = (intentFlow as? StateFlow<Intent?>)?.value)
    val pushUrl by pushUrlFlow.collectAsState()
    val routeState = navController.currentBackStackEntryAsState()
    val focusManager = LocalFocusManager.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Whether the super-groups screen takes its new layout: the user is in the new catalog's test
    // (remote settings); the classic layout until the settings tell.
    val screenState = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(Unit) {
        val settings = FeatureRegistry.features[FeatureApi::class.java]?.get() as DefaultFeatureApi
        screenState.value = settings.getRemoteSettings().isNewCatalogEnabled()
    }

    DisposableEffect(navController) {
        activity.navigator = MainNavigator().apply { this.navController = navController }
        onDispose {
            // Only the controller this call registered is cleared.
            if (activity.navigator.navController === navController) {
                activity.navigator.navController = null
            }
        }
    }

    // Keyed on the intent, so each new intent is handled once, when the graph has left the proxy
    // screen for the start route (the link's screen then opens over it).
    val started = routeState.value?.destination?.route.let { it != null && it != "PROXY_SCREEN" }
    LaunchedEffect(intentState.value, started) {
        if (started) PushIntentHandler(intentState, navController).invoke(this)
    }

    // A link the graph has no deep link for is ignored (handleDeepLink returns false).
    LaunchedEffect(pushUrl) {
        pushUrl?.let { url ->
            navController.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    ProxyScreenContent(
        route = startDirection,
        navController = navController,
        routeState = routeState,
        focusManager = focusManager,
        snackbarHostState = snackbarHostState,
        onBack = { activity.onBackPressedDispatcher.onBackPressed() },
        screenState = screenState,
    )()

    // An update status that the server's settings carry for this version replaces the start
    // route with the update screen (DeferredAction kind 1).
    val openUpdate = remember(navController, startDirection) { DeferredAction(navController, 1, startDirection) }
    ProfileUtils.updateCheck { openUpdate.invoke() }
}
