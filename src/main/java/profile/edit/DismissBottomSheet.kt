package profile.edit

/**
 * Tells the screen to hide its open bottom sheet. The name passed up matches the class name.
 */
class DismissBottomSheet : ProfileEditNavigation("DismissBottomSheet")
