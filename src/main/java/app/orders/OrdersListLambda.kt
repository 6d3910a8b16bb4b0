/*
 * Callable whose behaviour depends on type. With 0 it dispatches a back click to the view model
 * and returns Unit. Any other value builds a new OrdersListLoader from the view model's paging
 * config.
 */
package app.orders

import app.flow3.OrdersListRepositoryHolder
import app.ui.events.BackClickAction

class OrdersListLambda(val viewModel: OrdersListViewModel, val type: Int) : () -> Any {
    override fun invoke(): Any {
        when(type){
            0 -> {
                viewModel.dispatch(BackClickAction.INSTANCE)
                return Unit
            }
            else -> {
                val creator = viewModel.ordersPagingCreator
                return OrdersListLoader(creator.config as OrdersListRepositoryHolder)
            }
        }
    }

}
