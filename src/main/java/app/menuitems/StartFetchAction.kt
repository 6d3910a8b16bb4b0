package app.menuitems

import app.catalog.MenuItem2
import coroutines.CoroutineUtilsKt
import kotlinx.coroutines.CoroutineScope
import eh.EmptyList

internal class StartFetchAction(
    private val owner: SearchViewModel,
    private val request: MenuItem2,
    private val query: String,
) {
    suspend fun run(scope: CoroutineScope) {
        // The fetch is launched on scope rather than awaited, so the basket add proceeds without
        // waiting.
        CoroutineUtilsKt.launch(scope, null, 0, { FetchPagesAction(owner, request, query).run() }, 3)
        owner.basketInteractor.addProduct(
            request.getProductId(),
            1,
            request.getGroupId(),
            request.getGroupType(),
            request.getSourceProduct(),
            EmptyList.INSTANCE
        )
    }
}
