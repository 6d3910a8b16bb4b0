/*
 * Wraps caller content in a bottom-sheet scaffold for the Sec3d flow. It resolves a wrapper view
 * model, collects its completion flow, and forwards each new result through Sec3dResultHandler.
 * Separately, the sec3dState passed in decides what the sheet shows, and each change of that state
 * either polls the sheet host after a delay or collapses it.
 */
package payment.sec3d

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.animation.SheetFactory
import app.error2.Sec3dWrapperActions
import app.navigation2.ComposeHelpers
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import ui.theme.LocalThemeColors

val sheetElevation = 20.dp

/**
 * The corner radius reuses the 20 dp elevation value.
 */
val sheetCornerRadius = sheetElevation

@Composable
@Suppress("LongMethod")
fun Sec3dContent(
    navBackStackEntry: NavBackStackEntry,
    sec3dState: State<Sec3dWrapperActions?>,
    onSuccess: (String) -> Unit,
    onError: () -> Unit,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val fallbackViewModel = lazy { GlobalContext.get().get<Sec3dWrapperViewModel> { parametersOf(context) } }
    val viewModel: Sec3dWrapperViewModel = run {
        // Reading the entry's viewModelStore acts as a probe. If the read throws, the view model
        // is fetched from the global Koin container instead of through koinViewModel.
        val saved = try { navBackStackEntry.viewModelStore; true } catch (_: Exception) { false }
        if (saved) {
            koinViewModel<Sec3dWrapperViewModel> { parametersOf(context) }
        } else {
            fallbackViewModel.value
        }
    }
    val sheetState = SheetFactory.createHost()
    val sheetNavigator = SheetFactory.createNavigator(sheetState)
    val sec3dViewState =
        ComposeHelpers.collectAsState(
            flow = viewModel.observeWithCompletion(),
        )
    // Keyed on the collected value, so the handler runs once per distinct result rather than on
    // every recomposition.
    LaunchedEffect(sec3dViewState.value) {
        Sec3dResultHandler(sec3dViewState, onError, onSuccess)
    }
    BottomSheetScaffold(
        sheetContent = {
            sec3dState.value?.action(sheetNavigator, viewModel)
        },
        scaffoldState = sheetNavigator,
        sheetShape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius),
        sheetElevation = sheetElevation,
        sheetBackgroundColor = LocalThemeColors.current.surface.value,
        sheetPeekHeight = 0.dp,
        backgroundColor = LocalThemeColors.current.background.value,
    ) {
        content()
    }
    // A non-null state polls the host 200 ms later, and null collapses it. Each effect is keyed on
    // the state, so it restarts whenever the state changes.
    sec3dState.value?.let {
        LaunchedEffect(sec3dState.value) {
            PollAfterDelay(sheetState)
        }
    }
        ?: run {
            LaunchedEffect(sec3dState.value) {
                CollapseSheet(sheetState)
            }
        }
}
