package profile.edit

/**
 * One-off actions the profile edit screen carries out: the avatar sheet shown or hidden, the app
 * icon picker, the avatar editor for a screen, and the logout and delete-account flows.
 */
sealed class ProfileEditScreenActions {
    object HideSheet : ProfileEditScreenActions()
    object ShowSheet : ProfileEditScreenActions()
    object OpenAppIcon : ProfileEditScreenActions()

    /** screenName is the screen the avatar editor returns to. */
    data class OpenAvatarEdit(val screenName: String) : ProfileEditScreenActions()
    object Logout : ProfileEditScreenActions()
    object DeleteAccount : ProfileEditScreenActions()
}
