package feedback2

import app.garsalia.GarsaLiaState
import evredor.RateDish

/**
 * Shows [dish], the one at the view model's messageIndex: rate and comment are reset for every
 * dish. With 3 dishes and messageIndex 1, the display shows 2 of 3 and hasNext is true; at index 2
 * hasNext is false.
 */
internal class DishStateReducer(private val dish: RateDish, private val viewModel: NegativeFeedbackViewModel) :
    Function1<GarsaLiaState, GarsaLiaState> {

    override fun invoke(p1: GarsaLiaState): GarsaLiaState {
        val dishes = viewModel.dishes
        return p1.copy(
            id = dish.id.toString(),
            image = dish.image,
            title = dish.title,
            rate = null,
            comment = "",
            serialNumberDisplay = viewModel.messageIndex + 1,
            amount = dishes.size,
            hasNext = viewModel.messageIndex < dishes.lastIndex
        )
    }
}
