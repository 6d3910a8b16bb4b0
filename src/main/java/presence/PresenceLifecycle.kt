package presence

import callbacks.Listener

/**
 * An app-wide listener of the profile-data feature (app.storage.PresenceController is the
 * implementation): while started it follows the user's presence channel and reloads the profile
 * on its updates.
 */
interface PresenceLifecycle : Listener
