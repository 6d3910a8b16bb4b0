package app.orders

import app.client.pipeline.LoadResult
import app.client.pipeline.LoadResultError
import app.client.pipeline.LoadResultSuccess
import app.client.pipeline.PipelineLoader
import app.client.pipeline.PipelineState
import app.client.pipeline.ValueSource
import app.flow3.OrdersListRepositoryHolder

class OrdersListLoader(
    val ordersListUseCase: OrdersListRepositoryHolder
) : PipelineLoader<Int, Any>() {
    override fun setState(state: PipelineState<Int, Any>) {

    }

    override suspend fun load(pageFilter: ValueSource<Int?>): LoadResult<Int, Any> {
        return try {
            // A null key means the first request, which starts at page 1.
            val page = pageFilter.value ?: 1
            val orders = ordersListUseCase.ordersListRepository.getOrders(page)
            // An empty page is returned as an error, so loading stops there. Otherwise the next
            // key is page + 1, e.g. 1 gives 2.
            if (orders.isEmpty()) LoadResultError(Throwable()) else LoadResultSuccess(pageFilter.value, page + 1, orders)
        }catch (e: Throwable) {
            LoadResultError(e)
        }
    }
}
