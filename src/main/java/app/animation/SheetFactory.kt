package app.animation

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Makes a screen's action sheet: [createHost] remembers a collapsed sheet, [createNavigator] the
 * scaffold state that shows it (the 3-D Secure screen's `BottomSheetScaffold`).
 */
@OptIn(ExperimentalMaterialApi::class)
object SheetFactory {

    @Composable
    fun createHost(): SheetHost {
        val state = rememberBottomSheetState(BottomSheetValue.Collapsed)
        return remember(state) { SheetHost(state) }
    }

    @Composable
    fun createNavigator(host: SheetHost): BottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = host.state)
}
