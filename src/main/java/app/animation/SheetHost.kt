package app.animation

import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Stable

/**
 * A screen's bottom sheet that opens for a pending action: [state] is the scaffold's sheet;
 * [poll] opens it to show the action's content (the 3-D Secure screen polls it once an action
 * arrives, and collapses [state] when the action is gone).
 */
@Stable
class SheetHost(val state: BottomSheetState) {
    suspend fun poll() {
        state.expand()
    }
}
