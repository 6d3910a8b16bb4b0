package app.pager

import androidx.compose.ui.platform.h3_2
import androidx.compose.runtime.MutableState as d1_2
import coroutine.m1_2
import app.tasks.g0_2

/**
 * Hands refreshTrigger to a collector over the scope's flow.
 */
class RefreshTriggerJob(
    private val scope: g0_2,
    private val refreshTrigger: d1_2<Int>,
) {
    suspend fun run() {
        // The collection does not return; it runs until the job is cancelled
        m1_2.o(scope.f.a, h3_2(15, refreshTrigger))
    }
}
