package profile.edit

/**
 * Closing the edit mode without confirming it. The name passed up matches the class name.
 */
class OnCloseClick : ProfileEditAction("OnCloseClick")
