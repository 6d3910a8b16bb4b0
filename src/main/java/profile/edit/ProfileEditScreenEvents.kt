package profile.edit

import app.appearance.AppIcon
import app.appearance.AppTheme

/** The user events of the profile edit screen (ProfileEditScreenContent). */
object ProfileEditScreenEvents {
    class BackClick : ProfileEditAction("BackClick")
    class NameChange(val name: String) : ProfileEditAction("NameChange")
    class AvatarClick : ProfileEditAction("AvatarClick")
    class ThemeSelect(val theme: AppTheme) : ProfileEditAction("ThemeSelect")
    class AppIconSelect(val appIcon: AppIcon) : ProfileEditAction("AppIconSelect")
    class LogoutClick : ProfileEditAction("LogoutClick")
    class DeleteAccountClick : ProfileEditAction("DeleteAccountClick")

    // The events of the dialogs and the avatar sheet (ProfileEditContentLambda).
    class LogoutConfirm : ProfileEditAction("LogoutConfirm")
    class LogoutDismiss : ProfileEditAction("LogoutDismiss")
    class DialogClose : ProfileEditAction("DialogClose")
    class DeleteAccountConfirm : ProfileEditAction("DeleteAccountConfirm")
    class DeleteAccountDismiss : ProfileEditAction("DeleteAccountDismiss")
    class AvatarSelect(val avatar: String) : ProfileEditAction("AvatarSelect")
}
