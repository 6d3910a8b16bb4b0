package profile.edit

import app.coroutines4.StoreEvent

/**
 * Base of the user actions the profile edit screen sends to its view model; name is the log name.
 */
abstract class ProfileEditAction(name: String) : StoreEvent(name)
