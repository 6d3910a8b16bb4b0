package app.error2

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import payment.sec3d.Sec3dWrapperViewModel

/**
 * What the 3-D Secure screen (`payment.sec3d.Sec3dContent`) shows in its bottom sheet while the
 * caller holds it: [action] draws the sheet's content, given the sheet's scaffold state and the
 * wrapper's view model, to which the content reports the payment's result.
 */
class Sec3dWrapperActions(
    val action: @Composable (BottomSheetScaffoldState, Sec3dWrapperViewModel) -> Unit,
)
