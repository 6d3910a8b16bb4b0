package profile.edit

import app.coroutines4.StoreEvent

/**
 * Base of the navigation actions the profile edit view model sends to its screen; name is the log
 * name.
 */
abstract class ProfileEditNavigation(name: String) : StoreEvent(name)
