/*
 * Profile edit navigation event that also exposes a fixed channel name.
 */
package profile.edit

class OpenAvatarEdit : ProfileEditNavigation("OpenAvatarEdit") {
    val channelName = "profile_edit_screen"
}
