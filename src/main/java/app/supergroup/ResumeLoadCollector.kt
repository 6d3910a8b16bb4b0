package app.supergroup

import com.google.android.gms.internal.measurement.m4_2

internal class ResumeLoadCollector(
    private val viewModel: SuperGroupViewModel
) {
    /**
     * Suspends while menuFetcher's menu data is handed to a LoadMenuBlock for this view model.
     */
    suspend fun collect() {
        m4_2.n0(viewModel.menuFetcher.getMenuData(), LoadMenuBlock(viewModel))
    }
}
