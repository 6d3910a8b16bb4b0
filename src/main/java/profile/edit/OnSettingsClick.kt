package profile.edit

/**
 * The settings entry was tapped. The name passed up matches the class name.
 */
class OnSettingsClick : ProfileEditAction("OnSettingsClick")
