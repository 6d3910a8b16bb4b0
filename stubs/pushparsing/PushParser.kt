// Stand-in for the push SDK's Firebase message transformer (cloud.galvenor.galvenor_firebase, which
// the app imports as pushparsing.PushParser); the SDK itself is not served by any registry.
package pushparsing

import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import com.google.gson.Gson

class PushParser(val gson: Gson) {

    /** The guard a push's parts are parsed under. */
    val exceptionHandler: LoggingExceptionHandler = LoggingExceptionHandler
}
