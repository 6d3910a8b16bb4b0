/*
 * Renders Compose content for the order detail screen from a State of DetailOrderScreenState and
 * picks its output by caseId: 0 is the bottom sheet content, 1 is the action button list item, and
 * any other value is the feedback list item. The three-argument invoke casts its arguments and
 * either draws the sheet itself or forwards to the typed invoke. Every callback handed to a
 * composable is a TordeLixSuccess bound to the view model with its own number. Each branch skips
 * its work when the composer reports unchanged inputs.
 */
package app.courier

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import detailscreen.ActionButtonItem
import detailscreen.AppliancesSheet
import detailscreen.FeedbackItem
import detailscreen.OrderActionsSheet
import detailscreen.screenState
import kotlin.jvm.internal.Lambda
import app.ui.events.DetailOrderScreenState
import app.ui.events.LoadingState

// caseId picks which composable content this lambda renders
class OrderDetailSheetLambda(
    val orderState: State<DetailOrderScreenState>,
    val viewModel: DetailOrderViewModel,
    val caseId: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Skip check for list items. With changed = 16, changed and 0x51 is 16, so the item is skipped
     * while the composer is skipping. With changed = 17 the result is 17, and the item renders.
     */
    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (caseId) {
            1 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Whether the button is shown is read from the current screen state on each
                // composition.
                ActionButtonItem(screenState(orderState).showButton, TordeLixSuccess(viewModel, 7), composer, 0)
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                FeedbackItem(
                    screenState(orderState).feedbackState,
                    TordeLixSuccess(viewModel, 8),
                    TordeLixSuccess(viewModel, 9),
                    TordeLixSuccess(viewModel, 10),
                    composer,
                    8
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseId) {
            0 -> {
                // Content of the ModalBottomSheetLayout sheet
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                // When the low bits (0xe) say nothing about scope, the composer is asked: 4 means
                // scope changed, 2 means unchanged. For example, changed = 16 with an unchanged
                // scope becomes 18.
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // 18 and 0x5b is 18, so the group is skipped while the composer is skipping. With
                // a changed scope the value is 20, and 20 and 0x5b is 16, so the sheet renders
                // again.
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val bottomSheets = screenState(orderState).bottomSheets
                    // bottomSheets is compared with LoadingState values: loading shows the order
                    // actions sheet, idle shows the appliances sheet, and any other value shows
                    // nothing.
                    if (bottomSheets == LoadingState.loading) {
                        composer.startReplaceableGroup(-7745121)
                        // Only the scope bits (changed and 0xe) are passed on to the child sheet.
                        OrderActionsSheet(scope, TordeLixSuccess(viewModel, 0), TordeLixSuccess(viewModel, 1), composer, changed and 0xe)
                        composer.endReplaceableGroup()
                    } else if (bottomSheets == LoadingState.idle) {
                        composer.startReplaceableGroup(-7744793)
                        // appliancesState is read straight from orderState.value instead of
                        // through screenState.
                        AppliancesSheet(
                            scope,
                            orderState.value.appliancesState,
                            TordeLixSuccess(viewModel, 2),
                            TordeLixSuccess(viewModel, 3),
                            TordeLixSuccess(viewModel, 4),
                            composer,
                            changed and 0xe or 0
                        )
                        composer.endReplaceableGroup()
                    } else {
                        // The empty branch still opens and closes its own keyed group, so every
                        // branch leaves the group structure balanced.
                        composer.startReplaceableGroup(-7744340)
                        composer.endReplaceableGroup()
                    }
                }
            }
            // Cases 1 and else forward to the typed invoke; p3 arrives as a Number and is
            // converted with toInt.
            1 -> invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            else -> invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        }
    }
}
