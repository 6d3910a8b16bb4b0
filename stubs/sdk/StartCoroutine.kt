// Stand-in for the Galvenor push SDK's on-start coroutine (its R8-renamed `sdk.StartCoroutine`); the
// SDK itself is not served by any registry.
package sdk

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.SdkLogger

/** Launched on every activity start; [completion] is unused. */
class StartCoroutine(val activity: Activity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SdkLogger.debug(SdkCore, "activity started: " + activity.javaClass.simpleName)
    }
}
