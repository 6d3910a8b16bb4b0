package profile.edit

/**
 * Tells the screen that the pending changes (the account deletion) went through. The name passed up
 * matches the class name.
 */
class ShowPendingChanges : ProfileEditNavigation("ShowPendingChanges")
