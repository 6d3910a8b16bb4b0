/*
 * Runs block on value, then calls l0 with resultHolder and a new DeletionReasonItemDto; if block
 * throws, l0 is skipped.
 */
package app.util2

import app.tasks.TaskScope

class DelayedActionContinuation(
    val block: suspend Any.() -> Unit,
    val value: Any,
    val resultHolder: TaskScope
) {
    suspend fun run() {
        block(value)
        val result = DeletionReasonItemDto()
        com.google.android.gms.internal.measurement.m4_2.l0(resultHolder, result)
    }
}
