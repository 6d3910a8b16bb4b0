package screenevents

/** The screen came to the foreground. */
data class ScreenStarted(val visible: Boolean)
