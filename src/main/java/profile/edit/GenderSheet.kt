package profile.edit

/** The profile edit screen's bottom sheet showing the gender picker. */
object GenderSheet : BottomSheet()
