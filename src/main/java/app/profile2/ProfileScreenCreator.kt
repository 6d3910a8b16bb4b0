package app.profile2

import app.profileedit.ProfileEditViewModel

/**
 * Builds the view model of the profile edit screen; every call makes a new one.
 */
interface ProfileScreenCreator {
    fun create(): ProfileEditViewModel
}
