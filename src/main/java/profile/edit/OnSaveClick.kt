package profile.edit

/**
 * The save button was pressed. The name passed up matches the class name.
 */
class OnSaveClick : ProfileEditAction("OnSaveClick")
