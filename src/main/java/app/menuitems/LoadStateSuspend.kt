package app.menuitems

import app.state.StateReducers

import com.google.android.gms.internal.measurement.m4_2

import kotlinx.coroutines.CoroutineScope

class LoadStateSuspend(
    private val viewModel: MenuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(copy: CoroutineScope) {
        // Loading state is set before m4_2.n0 receives the observed items.
        viewModel.updateState(StateReducers.loading)
        m4_2.n0(viewModel.menuRepository.observeItems(), ItemsUpdateSuspend(viewModel))
    }
}
