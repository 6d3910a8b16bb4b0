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
    val u: Runner = Runner()

    class Runner : Executor {
        private val thread: Executor = Executors.newSingleThreadExecutor { task ->
            Thread(task, "galvenor-sdk").apply { isDaemon = true }
        }

        override fun execute(command: Runnable) = thread.execute(command)

        /** Runs the task on the SDK's thread (the SDK's R8 name). */
        fun L(task: () -> Any?) = execute { task() }

        /** The block's result, or [default] when it throws (the SDK's guard, see [LoggingExceptionHandler]). */
        fun evaluate(default: Any?, block: () -> Any?): Any? = LoggingExceptionHandler.runCatching(default, block)
    }
}
