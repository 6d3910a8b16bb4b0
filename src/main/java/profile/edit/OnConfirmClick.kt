package profile.edit

/**
 * Confirming that the profile goes into edit mode. The name passed up matches the class name.
 */
class OnConfirmClick : ProfileEditAction("OnConfirmClick")
