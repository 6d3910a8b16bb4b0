package app.supergroup

import app.model.SuperGroupDetail
import kotlinx.coroutines.CoroutineScope

/**
 * The refreshed super group's categories become the ones the dishes are built from. On the first
 * load the list also opens at the state's initial dishes position.
 */
internal class RefreshMenuCoroutine(
    private val viewModel: SuperGroupViewModel,
    private val session: SuperGroupDetail,
    private val isFirstLoad: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showGroups(session.groups.orEmpty())
        if (isFirstLoad) viewModel.scrollTo(viewModel.currentState().initDishesPosition, false)
    }
}
