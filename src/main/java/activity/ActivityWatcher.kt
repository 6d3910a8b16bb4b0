package activity

/**
 * Watches the app's activities; ActivityLifecycleTracker is the implementation, and callers read
 * its stateFlow through it.
 */
interface ActivityWatcher
