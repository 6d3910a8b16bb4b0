package session

/**
 * When the current analytics session started, in epoch milliseconds; 0 while no session has
 * started. Set once by the tracker that sees the first SESSION_UUID environment.
 */
object SessionTimer {
    @Volatile
    var sessionStart: Long = 0L
}
