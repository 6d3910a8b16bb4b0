package profile.edit

/**
 * A save asked for other than by the save button (e.g. on leaving). The name passed up matches the
 * class name.
 */
class OnSaveRequest : ProfileEditAction("OnSaveRequest")
