// Stand-in for the Galvenor push SDK's background runner (cloud.galvenor.mobile_sdk.utils, under the
// SDK's own R8 name c_2); the SDK itself is not served by any registry.
package cloud.galvenor.mobile_sdk.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Suppress("ClassName")
object c_2 {

    /**
     * The SDK's one background thread: the tasks handed to it (its preference writes) run there,
     * one after another, in the order they were handed over. The thread is a daemon, so it never
     * keeps the process alive.
     */
    @JvmField
    val u: Executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, "galvenor-sdk").apply { isDaemon = true }
    }
}
