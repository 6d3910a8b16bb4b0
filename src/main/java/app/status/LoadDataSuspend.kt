package app.status

import kotlinx.coroutines.CoroutineScope

public class LoadDataSuspend(private val viewModel: KitchenMathViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects active-order events until the flow ends or the scope is cancelled.
        viewModel.activeOrderReceiver.activeOrderEvents().collect(androidx.compose.ui.platform.h3_2(14, viewModel))
    }
}
