package app.profileedit

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import profile.edit.ProfileEditScreenActions

/**
 * Turns the current screen action into a bottom-sheet change or a call to one of the caller's
 * callbacks. Whatever the action, it first calls hide on backHandler. Showing or hiding the sheet
 * suspends until the sheet's animation ends.
 */
suspend fun ProfileEditStateCollector(
    scope: CoroutineScope,
    backHandler: SoftwareKeyboardController?,
    sheetState: ModalBottomSheetState,
    onOpenAppIcon: () -> Unit,
    onAvatarEditClick: (screenName: String) -> Unit,
    onLogout: () -> Unit,
    onDeleteAccount: () -> Unit,
    actionsState: State<ProfileEditScreenActions?>
) {
    backHandler?.hide()
    // State.value can't be smart-cast, so OpenAvatarEdit reads the value again and casts it
    // explicitly to reach screenName.
    when (actionsState.value) {
        is ProfileEditScreenActions.HideSheet -> sheetState.hide()
        is ProfileEditScreenActions.OpenAppIcon -> onOpenAppIcon()
        is ProfileEditScreenActions.OpenAvatarEdit ->
            onAvatarEditClick((actionsState.value as ProfileEditScreenActions.OpenAvatarEdit).screenName)
        is ProfileEditScreenActions.ShowSheet -> sheetState.show()
        is ProfileEditScreenActions.Logout -> onLogout()
        is ProfileEditScreenActions.DeleteAccount -> onDeleteAccount()
        // With a null action only the earlier hide call has an effect.
        null -> Unit
    }
}
