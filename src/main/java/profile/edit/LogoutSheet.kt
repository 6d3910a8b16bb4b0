package profile.edit

/** The profile edit screen's bottom sheet showing the logout confirmation. */
object LogoutSheet : BottomSheet()
