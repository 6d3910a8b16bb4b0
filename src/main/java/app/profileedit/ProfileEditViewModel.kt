/*
 * Drives a profile edit screen as a state store. UI actions enter through handleEvent, which
 * updates ProfileEditScreenState, sends one-shot actions such as navigation or sheet dismissal, or
 * calls the profile, theme and app icon collaborators. On creation the store starts collectors for
 * the avatar, profile, theme and picked images, and loads the deletion reasons and the stored
 * icon, so state follows those sources as they emit. Choosing an app icon has two phases:
 * currentIconFlow holds the previewed icon, while currentIcon holds the last saved one. Picked
 * images arrive through a bucket keyed "profile_edit_screen", which onCleared cancels and removes.
 */
package app.profileedit

import android.content.ComponentName
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import profile.domain.ProfileDataInteractor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.rewards.DeletionReason
import app.appearance.AppIcon
import app.appearance.AppTheme
import app.cache.KeyedBucketStore as ImageVideoUriBroadcaster
import appicon.AppIconController
import app.theme.AppIconRepository
import app.theme.SettingsRepository as ThemeRepository
import app.media.ImageProcessing
import app.theme.ui.ThemeViewModel as ThemeInteractor
import appicon.AppIconController as AppIconUseCase
import profile.edit.BottomSheet
import profile.edit.DismissBottomSheet
import profile.edit.NavigateUp
import profile.edit.OnAvatarEditClick
import profile.edit.OnChangeAppIconClick
import profile.edit.OnCloseClick
import profile.edit.OnConfirmClick
import profile.edit.OnEditNickName
import profile.edit.OnPendingChangesCheck
import profile.edit.OnRemoveReasonSelected
import profile.edit.OnSaveAppIcon
import profile.edit.OnSaveAppTheme
import profile.edit.OnSaveClick
import profile.edit.OnSaveConfirmed
import profile.edit.OnSaveRequest
import profile.edit.OnSettingsClick
import profile.edit.OpenAvatarEdit
import profile.edit.OpenSettings
import profile.edit.ProfileEditAction
import profile.edit.ProfileEditScreenEvents
import profile.edit.ProfileEditScreenState
import profile.edit.ShowPendingChanges
import profile.edit.ShowProgress
import app.coroutines4.StateStore
import app.combo.DispatchFunction

class ProfileEditViewModel(
    val profileDataInteractor: ProfileDataInteractor,
    private val imageVideoUriBroadcaster: ImageVideoUriBroadcaster,
    private val imageProcessing: ImageProcessing,
    val appIconUseCase: AppIconUseCase,
    private val themeInteractor: ThemeInteractor
) : StateStore<ProfileEditScreenState, ProfileEditAction>(
    ProfileEditScreenState("", "", null, listOf(), AppTheme.SYSTEM, AppIcon.Default, BottomSheet.None),
    "ProfileEditViewModel") {

    /**
     * Deletion reason picked in the reason sheet. It is null until OnRemoveReasonSelected arrives,
     * and the pending-changes check does nothing while it is null. Only handleEvent assigns it,
     * and nothing resets it after the check.
     */
    private var pendingProfile : DeletionReason? = null

    /**
     * Pending debounced nickname save, kept so that each new edit can cancel the previous one.
     */
    private var nickNameJob: Job? = null

    /**
     * Starts the collectors that keep state in step with the avatar, profile, theme and
     * picked-image sources, then the one-off loads of deletion reasons and the stored icon.
     */
    init {
        listenAvatarUpdates()
        listenProfileUpdates()
        listenThemeUpdates()
        loadProfile()
        listenImageUpdates()
        loadAppIcon()
    }

    public override fun handleEvent(event: ProfileEditAction) {
        when (event) {
            is OnCloseClick -> {
                // Closing clears editMode and confirming sets it; both also dismiss any open
                // sheet.
                updateState { copy(editMode = false) }
                sendAction(DismissBottomSheet())
            }
            is OnConfirmClick -> {
                updateState { copy(editMode = true) }
                sendAction(DismissBottomSheet())
            }
            is OnRemoveReasonSelected -> {
                // Remembered for OnPendingChangesCheck, which passes it to
                // checkAndClearPendingChanges.
                pendingProfile = event.reason
                updateState { copy(bottomSheet = BottomSheet.None) }
                sendAction(DismissBottomSheet())
            }

            is OnChangeAppIconClick -> {
                // Only previews the icon: currentIcon and the launcher components stay unchanged
                // until OnSaveAppIcon runs.
                appIconUseCase.currentIconFlow.value = event.appIcon
                updateState { copy(bottomSheet = BottomSheet.None) }
                sendAction(DismissBottomSheet())
            }

            // Debounced save of the nickname; a newer edit cancels the pending one.
            is OnEditNickName -> {
                nickNameJob?.cancel()
                // GlobalScope keeps the job outside the store's own scope. Example: names typed at
                // 0 ms and 400 ms cancel the first job, so only the second name is saved, at about
                // 1400 ms. Passing uriEncoded as null sends no image.
                nickNameJob = GlobalScope.launch {
                    delay(SAVE_DEBOUNCE)
                    profileDataInteractor.saveAvatar(nickName = event.nickName, uriEncoded = null)
                }
            }
            is OnSaveClick, is OnSaveRequest -> launch {
                sendAction(ShowProgress())
                // Discards an unsaved icon preview by putting the saved currentIcon back into
                // currentIconFlow; nothing is persisted here.
                if (appIconUseCase.currentIconFlow.value != appIconUseCase.currentIcon) {
                    appIconUseCase.currentIconFlow.value = appIconUseCase.currentIcon
                }

                // The progress shown above stays for a fixed second before isLoading is cleared.
                delay(1000)
                updateState { copy(isLoading = false) }
            }

            is OnSaveAppIcon -> {
                val selectedIcon = appIconUseCase.currentIconFlow.value
                // Persists the icon id under "app_icon" before the launcher components are
                // switched.
                appIconUseCase.appIconRepository.preferences.edit {
                    putInt("app_icon", AppIconRepository.getIconId(selectedIcon))
                }

                // Disable every launcher component except the new icon's, then enable that one.
                val newIcon = appIconUseCase.currentIconFlow.value
                val iconController = appIconUseCase.appIconModifier
                // The comparison is by component name, so any AppIcon that shares the new icon's
                // component is left enabled rather than disabled.
                val otherIcons = AppIcon.values().filter {
                    AppIconController.componentName(it) != AppIconController.componentName(newIcon)
                }
                for (icon in otherIcons) {
                    // DONT_KILL_APP asks the package manager to change the component without
                    // stopping the running app.
                    iconController.context.packageManager.setComponentEnabledSetting(
                        ComponentName(iconController.packageName, AppIconController.componentName(icon)),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
                iconController.context.packageManager.setComponentEnabledSetting(
                    ComponentName(iconController.packageName, AppIconController.componentName(newIcon)),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                // Recorded last, so a later OnSaveClick or OnSaveRequest sees the saved icon and
                // no longer reverts the preview.
                appIconUseCase.currentIcon = appIconUseCase.currentIconFlow.value
            }

            is OnSaveAppTheme -> {
                val theme = event.appTheme
                (themeInteractor.themeRepository as ThemeRepository).preferences.edit {
                    // Persists the theme code under "theme". Setting the theme state next makes
                    // listenThemeUpdates copy the theme into screen state.
                    putInt("theme", ThemeRepository.themeCode(event.appTheme))
                }
                themeInteractor.getThemeState().value = theme
            }


            is OnSaveConfirmed -> launch {
                // NavigateUp is sent only when logout reports success; on failure the screen stays
                // and no action is sent.
                val logoutSuccess = profileDataInteractor.logout()
                if (logoutSuccess) {
                    sendAction(NavigateUp())
                }
            }

            is OnPendingChangesCheck -> launch {
                // Without a selected reason the check is skipped. ShowPendingChanges is sent only
                // when checkAndClearPendingChanges returns true.
                val profile = pendingProfile ?: return@launch
                if (profileDataInteractor.checkAndClearPendingChanges(profile)) {
                    sendAction(ShowPendingChanges())
                }
            }
            is OnAvatarEditClick -> sendAction(OpenAvatarEdit())
            is OnSettingsClick -> sendAction(OpenSettings())

            // The screen's own events (ProfileEditScreenContent) run the matching steps above.
            is ProfileEditScreenEvents.BackClick -> sendAction(NavigateUp())
            is ProfileEditScreenEvents.NameChange -> handleEvent(OnEditNickName(event.name))
            is ProfileEditScreenEvents.AvatarClick -> handleEvent(OnAvatarEditClick())
            is ProfileEditScreenEvents.ThemeSelect -> handleEvent(OnSaveAppTheme(event.theme))
            is ProfileEditScreenEvents.AppIconSelect -> {
                // Order matters: OnChangeAppIconClick writes currentIconFlow, which OnSaveAppIcon
                // then reads. Swapping the two calls would persist the previous icon.
                handleEvent(OnChangeAppIconClick(event.appIcon))
                handleEvent(OnSaveAppIcon())
            }
            // Logging out asks for confirmation; deleting the account asks for a reason first.
            is ProfileEditScreenEvents.LogoutClick -> updateStateFromJava(DispatchFunction.INSTANCE_4)
            is ProfileEditScreenEvents.DeleteAccountClick -> updateStateFromJava(DispatchFunction.INSTANCE_5)
            // The dialogs: a confirmed logout logs out, a confirmed deletion deletes the account
            // for the selected reason; closing or dismissing a dialog closes its sheet and leaves
            // edit mode.
            is ProfileEditScreenEvents.LogoutConfirm -> handleEvent(OnSaveConfirmed())
            is ProfileEditScreenEvents.DeleteAccountConfirm -> handleEvent(OnPendingChangesCheck())
            is ProfileEditScreenEvents.LogoutDismiss,
            is ProfileEditScreenEvents.DeleteAccountDismiss,
            is ProfileEditScreenEvents.DialogClose -> {
                updateStateFromJava(DispatchFunction.INSTANCE_6)
                handleEvent(OnCloseClick())
            }
            // The chosen avatar is shown and the sheet closes.
            is ProfileEditScreenEvents.AvatarSelect -> {
                updateState { copy(avatar = event.avatar, bottomSheet = BottomSheet.None) }
                sendAction(DismissBottomSheet())
            }
        }
    }

    // --- Loading functions ---

    private fun listenAvatarUpdates()=
        launch {
            profileDataInteractor.avatar
                .collect  {
                updateState { copy(avatar = it) }
            }
        }

    private fun listenProfileUpdates() =
        launch  {
            profileDataInteractor.profileState
                .collect { profile ->
                updateState {
                    // A null profile clears both fields to empty strings rather than keeping the
                    // old values.
                    copy(
                        username = profile?.name.orEmpty(),
                        phone = profile?.phone.orEmpty()
                    )
                }
            }
        }

    private fun listenThemeUpdates() =
        launch {
            themeInteractor.getThemeState()
                .collect {
                    theme ->
                    updateState { copy(theme = theme) }
                }
        }


    private fun loadProfile() =
        launch {
            // When updateProfileList returns null the state is left untouched, so isLoading keeps
            // its current value.
            profileDataInteractor.updateProfileList()?.let { profile ->
                updateState { copy(isLoading = false, deleteReasonList = profile) }
            }
    }


    private fun listenImageUpdates() =
        launch {
            // This key must match the one that onCleared cancels and removes.
            imageVideoUriBroadcaster.bucketFor("profile_edit_screen")
                .collect { uri ->
                    setImageAndSaveEncoded(uri)
                }
        }


    private fun setImageAndSaveEncoded(uri: Uri) = launch {
        // Each URI is encoded in its own coroutine. The name saved with it is read from state only
        // when encoding finishes.
        val base64 = imageProcessing.encodeToBase64(uri)
        profileDataInteractor.saveAvatar(nickName = getState().username, uriEncoded = base64)
    }

    private fun loadAppIcon() =
        launch {
            // Shows the saved icon, not any preview held in currentIconFlow.
            updateState { copy(appIcon = appIconUseCase.currentIcon) }
        }

    /** Each avatar from AvatarFlowCollector replaces the one in state. */
    fun setAvatar(avatar: String?) = updateState { copy(avatar = avatar) }

    /** Each icon from ProfileFlowCollector replaces the one in state. */
    fun setAppIcon(icon: AppIcon) = updateState { copy(appIcon = icon) }

    override fun onCleared() {
        run {
            // Cancelling the bucket ends the collection started in listenImageUpdates, and
            // removing the entry drops it from the shared map.
            val channels = imageVideoUriBroadcaster.buckets
            channels["profile_edit_screen"]?.cancel()
            channels.remove("profile_edit_screen")
        }
        super.onCleared()
    }

    private companion object {
        /**
         * Milliseconds a nickname edit must stay unchanged before it is saved.
         */
        private const val SAVE_DEBOUNCE = 1000L
    }
}
