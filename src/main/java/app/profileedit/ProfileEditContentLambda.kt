/*
 * Builds composable dialog and sheet bodies from the view model and, for the avatar sheet, the
 * screen state, and sends each user choice back as a screen event through handleEvent.
 */
package app.profileedit

import app.ui.menu.showLogoutConfirmDialog as LogoutDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import j0.AvatarSelectionSheet
import app.util.DeleteAccountDialog
import profile.edit.ProfileEditScreenEvents
import profile.edit.ProfileEditScreenState as ProfileEditUiState

internal val LogoutDialogContent = { viewModel: ProfileEditViewModel ->

        @Composable
        {
            // The first lambda sends LogoutConfirm and the second sends LogoutDismiss; the
            // delete-account dialog below follows the same order.
            LogoutDialog(
                { viewModel.handleEvent(ProfileEditScreenEvents.LogoutConfirm()) },
                { viewModel.handleEvent(ProfileEditScreenEvents.LogoutDismiss()) }
            )
        }
    }

internal val InfoDialogContent = { viewModel: ProfileEditViewModel ->

        @Composable
        {
            // Every way of closing the info dialog reports a single DialogClose event.
            AppIconInfoDialog { viewModel.handleEvent(ProfileEditScreenEvents.DialogClose()) }
        }
    }

internal val DeleteAccountDialogContent = { viewModel: ProfileEditViewModel ->

        @Composable
        {
            DeleteAccountDialog(
                { viewModel.handleEvent(ProfileEditScreenEvents.DeleteAccountConfirm()) },
                { viewModel.handleEvent(ProfileEditScreenEvents.DeleteAccountDismiss()) }
            )
        }
    }

internal val AvatarSheetContent = { state: State<ProfileEditUiState>, viewModel: ProfileEditViewModel ->

        @Composable
        {
            // Reading state.value inside the composable means the sheet recomposes with the
            // current avatar list; the picked item goes back in AvatarSelect.
            AvatarSelectionSheet(state.value.avatars) {
                viewModel.handleEvent(ProfileEditScreenEvents.AvatarSelect(it))
            }
        }
    }
