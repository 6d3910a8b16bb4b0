/*
 * Adds one unit of the requested product to the basket, passing its group and source fields and an
 * empty list.
 */
package app.menuitems

import app.catalog.MenuItem as MenuItem2

internal class RunRefreshAction(
    private val owner: SearchViewModel,
    private val request: MenuItem2,
) {
    suspend fun run() {
        owner.basketInteractor.addItem(
            request.productId,
            1,
            request.groupId,
            request.groupType,
            request.sourceProduct,
            emptyList()
        )
    }
}
