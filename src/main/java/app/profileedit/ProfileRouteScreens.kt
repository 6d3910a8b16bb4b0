package app.profileedit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import app.navigation2.CameraRoute
import app.navigation2.DeepLinks
import app.navigation2.MenuRoute
import ui.theme.AppTheme as UiTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.addresses.ViewModelFactory
import app.appearance.AppIcon
import app.appearance.AppTheme
import app.profile2.ProfileScreenFactory
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.fastrunkitchen.R
import features.FeatureRegistry
import profile.edit.DeleteAccountSheet
import profile.edit.LogoutSheet
import profile.edit.NavigateUp
import profile.edit.OnChangeAppIconClick
import profile.edit.OpenAvatarEdit
import profile.edit.OnConfirmClick
import profile.edit.OnRemoveReasonSelected
import profile.edit.ShowPendingChanges
import profile.edit.OnSaveAppIcon
import profile.edit.OnSaveAppTheme

/** The profile view model of [entry], built by the profile screen feature's factory. */
@Composable
fun profileEditViewModel(entry: NavBackStackEntry): ProfileEditViewModel {
    val factory = FeatureRegistry.features[ProfileScreenFactory::class.java]?.get() as? ProfileScreenFactory
        ?: throw IllegalStateException(ProfileScreenFactory::class.simpleName + " feature not found")
    return viewModel(entry, factory = ViewModelFactory(11, factory))
}

/**
 * The profile's settings: the app's theme and launcher icon, each saved as soon as it is picked;
 * the current ones are marked. Back closes the settings.
 */
@Composable
fun ProfileSettingsScreen(entry: NavBackStackEntry, onBack: () -> Unit) {
    val viewModel = profileEditViewModel(entry)
    val state by viewModel.stateFlow.collectAsState()
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.profile_settings_theme))
        AppTheme.values().forEach { theme ->
            TextButton(onClick = { viewModel.dispatch(OnSaveAppTheme(theme)) }) {
                Text((if (theme == state.theme) "• " else "") + theme.name)
            }
        }
        Text(stringResource(R.string.profile_settings_icon))
        AppIcon.values().forEach { icon ->
            TextButton(
                onClick = {
                    viewModel.dispatch(OnChangeAppIconClick(icon))
                    viewModel.dispatch(OnSaveAppIcon())
                },
            ) { Text((if (icon == state.appIcon) "• " else "") + icon.name) }
        }
    }
}

/**
 * The profile's personal details: the avatar, the name and the phone; the edit button opens the
 * profile edit screen and back closes the details.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProfileDetailsScreen(entry: NavBackStackEntry, onEdit: () -> Unit, onBack: () -> Unit) {
    val viewModel = profileEditViewModel(entry)
    val state by viewModel.stateFlow.collectAsState()
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        state.avatar?.let { GlideImage(model = it, contentDescription = null, modifier = Modifier.size(80.dp)) }
        Text(state.username)
        Text(state.phone)
        TextButton(onClick = onEdit) { Text(stringResource(R.string.profile_details_edit)) }
    }
}

/**
 * The "profile_edit" route: the profile edit screen with its logout confirmation, the sheet of
 * the server's reasons for deleting the account (a chosen reason asks to confirm the deletion)
 * and the view model's navigation: back with [onBack], or, once the user is signed out, to the
 * menu over the rebuilt features; a deleted account shows its notice; the avatar opens the camera
 * route for this screen's image channel.
 */
@Composable
fun ProfileEditRoute(viewModel: ProfileEditViewModel, onBack: () -> Unit, host: NavHostController) {
    val state = viewModel.stateFlow.collectAsState()
    val action by remember(viewModel) { viewModel.observeWithCompletion() }.collectAsState(null)
    LaunchedEffect(action) {
        when (action) {
            is NavigateUp -> if (viewModel.profileDataInteractor.profileState.value != null) onBack() else {
                host.navigate(MenuRoute.withParams()) { popUpTo(host.graph.id) { inclusive = true } }
            }
            is ShowPendingChanges -> host.navigate("account_was_removed") { popUpTo(host.graph.id) { inclusive = true } }
            // The avatar editor: the camera, which hands the picture to this screen's image channel.
            is OpenAvatarEdit -> DeepLinks.route(
                CameraRoute.INSTANCE.withParams(
                    CameraRoute.cameraTargetScreen.key to (action as OpenAvatarEdit).channelName,
                    CameraRoute.cameraIsAvatar.key to true,
                ),
                host,
            )
        }
    }
    Box(Modifier.fillMaxSize()) {
        ProfileEditScreenContent(viewModel, state)
        Box(Modifier.align(Alignment.BottomCenter)) {
            when {
                state.value.bottomSheet == LogoutSheet -> LogoutDialogContent(viewModel)()
                state.value.editMode -> DeleteAccountDialogContent(viewModel)()
                state.value.bottomSheet == DeleteAccountSheet -> Column(
                    Modifier.fillMaxWidth().background(UiTheme.colors.background).padding(20.dp),
                ) {
                    Text(stringResource(R.string.profile_edit_delete_reason))
                    state.value.deleteReasonList.forEach { reason ->
                        TextButton(
                            onClick = {
                                viewModel.handleEvent(OnRemoveReasonSelected(reason))
                                viewModel.handleEvent(OnConfirmClick())
                            },
                        ) { Text(reason.value) }
                    }
                }
            }
        }
    }
}

/** Shown once the account is deleted: the notice, and a button that goes on to the menu. */
@Composable
fun AccountWasRemovedScreen(onContinue: () -> Unit) {
    BackHandler(onBack = onContinue)
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        Text(stringResource(R.string.account_was_removed_title))
        Text(stringResource(R.string.account_was_removed_text))
        TextButton(onClick = onContinue) { Text(stringResource(R.string.account_was_removed_button)) }
    }
}
