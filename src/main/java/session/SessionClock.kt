package session

/**
 * When the current analytics session started (epoch millis); 0 until a session id is first set.
 */
object SessionClock {
    @Volatile
    var startTime: Long = 0L
}
