/*
 * Waits 200 milliseconds, then calls poll on the sheet host.
 */
package payment.sec3d

import app.animation.SheetHost
import kotlinx.coroutines.delay

suspend fun PollAfterDelay(session: SheetHost) {
    delay(200L)
    session.poll()
}
