package profile.edit

import app.ui.menu.BottomSheetState

/**
 * The bottom sheet the profile edit screen shows; None when no sheet is open.
 */
sealed class BottomSheet : BottomSheetState() {
    object None : BottomSheet()
}
