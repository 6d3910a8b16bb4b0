package app.profileedit

import app.ui.menu.ThemedBackButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fastrunkitchen.R
import profile.edit.ProfileEditScreenEvents
import profile.edit.ProfileEditScreenState as ProfileEditUiState
import ui.theme.AppTheme

/**
 * Lays out the profile edit screen as one vertically scrolling column over a full-screen themed
 * background. From top to bottom it shows a back button, the name and avatar header, the theme and
 * app-icon pickers, and then the logout and delete-account buttons. Screen data is read from the
 * passed state. Each interaction becomes a ProfileEditScreenEvents instance passed to
 * viewModel.handleEvent. Apart from the remembered scroll position, the composable keeps no state
 * of its own.
 */
@Composable
fun ProfileEditScreenContent(
    viewModel: ProfileEditViewModel,
    state: State<ProfileEditUiState>
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // systemBarsPadding comes before verticalScroll, so the system-bar insets stay around the
        // scrolling viewport and don't scroll away with the content.
        Column(
            Modifier.systemBarsPadding()
                .verticalScroll(rememberScrollState())
        ) {
            ThemedBackButton(
                R.drawable.ic_core_ui_back,
                Modifier.padding(start = 20.dp, top = 16.dp),
                onClick = { viewModel.handleEvent(ProfileEditScreenEvents.BackClick()) }
            )
            // Name edits pass the new text in NameChange, while an avatar tap only emits
            // AvatarClick and leaves the reaction to the view model.
            ProfileEditHeader(
                state.value.username,
                state.value.phone,
                state.value.avatar,
                { viewModel.handleEvent(ProfileEditScreenEvents.NameChange(it)) },
                { viewModel.handleEvent(ProfileEditScreenEvents.AvatarClick()) }
            )
            // The chained paddings add up to 40dp above the label and 20dp on each side.
            Text(
                stringResource(R.string.profile_edit_theme_setting),
                Modifier
                    .padding(top = 40.dp)
                    .padding(horizontal = 20.dp),
                color = AppTheme.colors.onSurface,
                fontSize = 16.sp,
                lineHeight = 19.sp
            )
            // The selector gets the current theme and reports the user's pick through ThemeSelect.
            ThemeSelector(state.value.theme) {
                viewModel.handleEvent(ProfileEditScreenEvents.ThemeSelect(it))
            }
            Text(
                stringResource(R.string.profile_edit_app_icon),
                Modifier
                    .padding(top = 42.dp)
                    .padding(horizontal = 20.dp),
                color = AppTheme.colors.onSurface,
                fontSize = 16.sp,
                lineHeight = 19.sp
            )
            // This works the same as the theme selector, but for the app icon, using
            // AppIconSelect.
            AppIconSelector(state.value.appIcon) {
                viewModel.handleEvent(ProfileEditScreenEvents.AppIconSelect(it))
            }
            // A fixed 142dp gap separates the settings from the account buttons.
            Spacer(Modifier.height(142.dp))
            // align is the Column-scope modifier, which centres the button horizontally within the
            // column.
            ProfileEditButton(
                { viewModel.handleEvent(ProfileEditScreenEvents.LogoutClick()) },
                ProfileEditButtonContents.logoutContent,
                Modifier
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // Padding matches the logout button, plus 24dp between the two buttons and 30dp before
            // the end of the scroll content.
            ProfileEditButton(
                { viewModel.handleEvent(ProfileEditScreenEvents.DeleteAccountClick()) },
                ProfileEditButtonContents.deleteAccountContent,
                Modifier
                    .padding(top = 24.dp, bottom = 30.dp)
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
