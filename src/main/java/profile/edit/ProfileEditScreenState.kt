package profile.edit

import app.appearance.AppIcon
import app.appearance.AppTheme
import app.rewards.DeletionReason
import app.ui.menu.BottomSheetState

/**
 * Only avatar may be null. Every field but editMode and isLoading must be given on each
 * construction.
 */
data class ProfileEditScreenState(
    val username: String,
    val phone: String,
    val avatar: String?,
    val deleteReasonList: List<DeletionReason>,
    val theme: AppTheme,
    val appIcon: AppIcon,

    val bottomSheet: BottomSheetState,
    /** True while the profile is in edit mode (after the user confirmed it). */
    val editMode: Boolean = false,
    /** True until the deletion reasons have loaded. */
    val isLoading: Boolean = true,
    /** The avatars the avatar sheet offers; none until the screen is given some. */
    val avatars: List<String> = emptyList(),
)
