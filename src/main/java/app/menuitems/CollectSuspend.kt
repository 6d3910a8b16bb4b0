package app.menuitems

import com.google.android.gms.internal.measurement.m4_2

import kotlinx.coroutines.CoroutineScope

class CollectSuspend(
    private val viewModel: MenuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(copy: CoroutineScope) {
        // The selection store's state is paired with BuildItemsSuspend, which takes that selection
        // map.
        m4_2.n0(viewModel.selectionStore.state, BuildItemsSuspend(viewModel))
    }
}
