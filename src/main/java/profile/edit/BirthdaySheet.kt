package profile.edit

/** The profile edit screen's bottom sheet showing the birthday picker. */
object BirthdaySheet : BottomSheet()
