package logtags

/**
 * The tag log lines about this object are written under: its class's simple name.
 */
fun Any.logTag(): String = this::class.java.simpleName
