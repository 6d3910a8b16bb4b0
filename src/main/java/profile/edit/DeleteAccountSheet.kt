package profile.edit

/** The profile edit screen's bottom sheet showing the account deletion confirmation. */
object DeleteAccountSheet : BottomSheet()
