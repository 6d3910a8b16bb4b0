package profile.edit

import app.appearance.AppIcon
import app.appearance.AppTheme
import app.items.ItemList
import app.ui.menu.BottomSheetState

/**
 * Only avatar may be null. Every other field must be given on each construction.
 */
data class ProfileEditScreenState(
    val username: String,
    val phone: String,
    val avatar: String?,
    val deleteReasonList: ItemList,
    val theme: AppTheme,
    val appIcon: AppIcon,

    val bottomSheet: BottomSheetState
)
