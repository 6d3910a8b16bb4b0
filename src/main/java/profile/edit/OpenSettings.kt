package profile.edit

/**
 * Tells the screen to open the settings. The name passed up matches the class name.
 */
class OpenSettings : ProfileEditNavigation("OpenSettings")
