// Stand-in for the Galvenor push SDK's in-app event log (its R8-renamed top-level `logging.logEvent`);
// the SDK itself is not served by any registry.
package logging

/** Logs an in-app [message] of [owner] at debug level. */
fun logEvent(owner: Any, message: String) {
    SdkLogger.debug(owner, message)
}
