package app.menuitems

import app.catalog.MenuItem2
import eh.EmptyList

internal class RunRefreshAction(
    private val owner: SearchViewModel,
    private val request: MenuItem2,
) {
    suspend fun run() {
        // Adds one unit with an empty extra list, without the page fetch StartFetchAction
        // launches.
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
