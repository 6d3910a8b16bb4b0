package profile.edit

/**
 * Tells the screen to leave, back to the previous one. The name passed up matches the class name.
 */
class NavigateUp : ProfileEditNavigation("NavigateUp")
