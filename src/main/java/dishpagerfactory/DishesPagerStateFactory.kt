package dishpagerfactory

import app.model.MenuInteractor
import dishpagerstate.DishesPagerArgs
import dishpagerstate.DishesPagerState
import kotlinx.collections.immutable.toImmutableList
import mvi.StateFactory
import resources.StringResolver

/**
 * The pager's first state from its [args]: opened from the basket it is in basket mode, and
 * dishes that come with the args are shown at once, on the page of the args' dish (the first page
 * when it is not among them). Without args the state stays as given.
 */
class DishesPagerStateFactory(
    private val args: DishesPagerArgs?,
    private val resources: StringResolver,
    private val menuInteractor: MenuInteractor,
) : StateFactory<DishesPagerState> {

    override fun create(initial: DishesPagerState): DishesPagerState {
        val args = args ?: return initial
        val dishes = args.dishes?.toImmutableList()
        val page = dishes?.indexOfFirst { it.dish.id == args.dishId }?.coerceAtLeast(0)
        return initial.copy(
            isBasketMode = args.root == "basket",
            dishes = dishes ?: initial.dishes,
            currentPage = page ?: initial.currentPage,
        )
    }
}
