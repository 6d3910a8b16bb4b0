/*
 * Loads orders page by page for Paging. Each load fetches one numbered page from the repository. A
 * successful fetch becomes a page result, and any thrown error becomes an error result.
 */
package app.orders

import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource.LoadResult.Error as LoadResultError
import androidx.paging.PagingSource.LoadResult.Page as LoadResultSuccess
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import app.flow3.OrdersListRepositoryHolder

class OrdersListLoader(
    val ordersListUseCase: OrdersListRepositoryHolder
) : PagingSource<Int, Any>() {
    /**
     * Returning null restarts a refresh without a key, so loading begins again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(pageFilter: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key means the initial load. It starts at page 1, and since the requested key
            // becomes prevKey, that page has no previous key.
            val page = pageFilter.key ?: 1
            val orders = ordersListUseCase.ordersListRepository.getOrders(page)
            // An empty page has no next key, so loading stops there. Otherwise the next
            // key is page + 1, e.g. 1 gives 2.
            LoadResultSuccess(orders, pageFilter.key, if (orders.isEmpty()) null else page + 1)
        }catch (e: Throwable) {
            // Any exception from the repository becomes an error result instead of propagating out
            // of load.
            LoadResultError(e)
        }
    }
}
