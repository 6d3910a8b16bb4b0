package profile.edit

/**
 * Commits the previewed launcher icon. The name passed up matches the class name.
 */
class OnSaveAppIcon : ProfileEditAction("OnSaveAppIcon")
