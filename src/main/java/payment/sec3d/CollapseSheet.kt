/*
 * Collapses the host's sheet unless its current value is already Collapsed.
 */
package payment.sec3d

import app.animation.SheetHost
import androidx.compose.material.BottomSheetValue as SheetPosition

suspend fun CollapseSheet(sheetState: SheetHost) { if (sheetState.state.currentValue != SheetPosition.Collapsed) sheetState.state.collapse() }
