package profile.edit

/**
 * Asks to apply the selected deletion reason, if any. The name passed up matches the class name.
 */
class OnPendingChangesCheck : ProfileEditAction("OnPendingChangesCheck")
