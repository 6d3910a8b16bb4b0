package app.ui.events

import app.order2.DetailOrder
import app.ui.menu.BottomSheetState
import kotlinx.collections.immutable.ImmutableList
import promo.Promo
import uievents.AppliancesState

/**
 * State of the order detail screen. order stays null until the order is loaded; bottomSheets
 * tells which sheet the modal sheet shows (LoadingState.loading the actions, LoadingState.idle the
 * appliances).
 */
data class DetailOrderScreenState(
    val order: DetailOrder?,
    val loadingOrderProgress: Boolean,
    val cancelOrderProgress: Boolean,
    val promos: ImmutableList<Promo>,
    val bottomSheets: BottomSheetState,
    val mapEntities: MapEntitiesState,
    val appliancesState: AppliancesState,
    val feedbackState: FeedbackState,
)
