package profile.edit

/**
 * The user confirmed leaving the profile (logout). The name passed up matches the class name.
 */
class OnSaveConfirmed : ProfileEditAction("OnSaveConfirmed")
