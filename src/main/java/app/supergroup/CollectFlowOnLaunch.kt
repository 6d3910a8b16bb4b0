package app.supergroup

import app.popup.PopupChannel
import com.google.android.gms.internal.measurement.m4_2

internal class CollectFlowOnLaunch(
    private val viewModel: SuperGroupViewModel
) {
    /**
     * Suspends for as long as the flow built from filterState keeps emitting into
     * ScreenFlowCollector.
     */
    suspend fun run() {
        m4_2.y0(PopupChannel.TRANSFORM, m4_2.E0(viewModel.filterState))
            .collect(ScreenFlowCollector(viewModel, 1))
    }
}
