// Stand-in for the Galvenor push SDK's on-resume coroutine (its R8-renamed `sdk.ResumeCoroutine`); the
// SDK itself is not served by any registry.
package sdk

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.SdkLogger

/** Launched on an activity's resume once the SDK is initialized; [completion] is unused. */
class ResumeCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SdkLogger.debug(SdkCore, "activity resumed")
    }
}
