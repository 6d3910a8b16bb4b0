package profile.edit

/**
 * The avatar was tapped to change it. The name passed up matches the class name.
 */
class OnAvatarEditClick : ProfileEditAction("OnAvatarEditClick")
