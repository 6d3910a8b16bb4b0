package app.status

import app.coroutines4.StateStore.Companion.launch
import kotlinx.coroutines.CoroutineScope
import orders.PresenceManager

public class LoadDataSuspend(private val viewModel: KitchenMathViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects active-order events until the flow ends or the scope is cancelled.
        // Each order change restarts the delayed widget load, as OnResumeBenefitsEvent does.
        (viewModel.activeOrderReceiver as PresenceManager).eventChannel.collect {
            @Suppress("UNCHECKED_CAST")
            viewModel.launch(JobRestarter(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
