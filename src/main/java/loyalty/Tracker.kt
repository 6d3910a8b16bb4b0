package loyalty

import callbacks.Listener

/**
 * An app-wide listener of the basket feature (presence.PresenceTracker is the implementation):
 * while started it follows the user's presence channel and refreshes the basket on its events.
 */
interface Tracker : Listener
