package app.details

import androidx.lifecycle.ViewModel
import app.detailsactions.DetailsAction
import app.dishes.models.DishOpenParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The dish view model that FeatureContext.dishViewModel builds for the dish [openParams] opens;
 * the actions dispatched to it are passed on to the screen that observes [actions].
 */
class DetailsViewModel(val openParams: DishOpenParams?) : ViewModel() {
    private val pending = MutableSharedFlow<DetailsAction>(extraBufferCapacity = 1)
    val actions: SharedFlow<DetailsAction> = pending

    fun dispatch(action: DetailsAction) {
        pending.tryEmit(action)
    }
}
