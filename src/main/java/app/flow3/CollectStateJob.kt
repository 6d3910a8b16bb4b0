package app.flow3

import androidx.compose.ui.platform.h3_2
import app.client.pipeline.InProgressMapper
import com.google.android.gms.internal.measurement.m4_2

internal class CollectStateJob(private val owner: OrderTrackingViewModel) {
    suspend fun run() {
        // Suspends while the collection is active; run returns only when it completes.
        m4_2.n1(owner.inProgress, InProgressMapper(null, owner))
            .collect(h3_2(17, owner))
    }
}
