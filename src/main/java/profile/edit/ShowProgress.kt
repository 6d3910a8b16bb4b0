package profile.edit

/**
 * Tells the screen to show progress while a save runs. The name passed up matches the class name.
 */
class ShowProgress : ProfileEditNavigation("ShowProgress")
