/*
 * One-argument callback whose kind selects either a state reducer for one of several screens or,
 * for kind 6, a map view builder. The argument is cast to the type the branch expects, so a kind
 * paired with the wrong argument throws ClassCastException. Each reducer returns a data-class copy
 * with one flag taken from enabled, sometimes inverted, and nested states are rebuilt by copying
 * each enclosing level.
 */
package coroutines

import app.delivery.applyNightMode
import com.yandex.mapkit.mapview.MapView

class ModifyStateLambda(
    private val kind: Int,
    private val enabled: Boolean,
) : kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 ends save loading and allows saving only when enabled is false.
        0 -> { val state = p1 as addressinfo.AddressInfoScreenState
            state.copy(saveLoading = false, canSave = !enabled)
        }
        // Kinds 1 to 3 set the bonus toggle's visibility, its checked flag two levels down, and
        // whether paying with bonuses is enabled.
        1 -> { val state = p1 as app.screen.events2.BasketScreenState
            state.copy(payWithBonusesState = state.payWithBonusesState.copy(payWithBonusesToggleVisibility = enabled))
        }
        2 -> { val state = p1 as app.screen.events2.BasketScreenState
            state.copy(payWithBonusesState = state.payWithBonusesState.copy(payWithBonusesState = state.payWithBonusesState.payWithBonusesState.copy(checked = enabled)))
        }
        3 -> { val state = p1 as app.screen.events2.BasketScreenState
            state.copy(payWithBonusesState = state.payWithBonusesState.copy(payWithBonusesEnabled = enabled))
        }
        // Kind 4 inverts enabled: ordering is allowed only when enabled is false.
        4 -> { val state = p1 as app.screen.events2.BasketScreenState
            state.copy(priceOrderState = state.priceOrderState.copy(canOrder = !enabled))
        }
        5 -> { val state = p1 as app.screen.events2.BasketScreenState
            state.copy(sberSpasiboState = state.sberSpasiboState.copy(available = enabled))
        }
        6 -> {
            // Kind 6 builds a map view from the Context with night mode set by enabled and scroll,
            // fast tap, zoom and rotate gestures all turned off.
            val context = p1 as android.content.Context
            MapView(context).apply {
                applyNightMode(enabled)
                map.isScrollGesturesEnabled = false
                map.isFastTapEnabled = false
                map.isZoomGesturesEnabled = false
                map.isRotateGesturesEnabled = false
            }
        }
        7 -> { val state = p1 as app.catalog.MenuViewState
            state.copy(showSearch = enabled)
        }
        // Kinds 8 to 10 set the like, dislike and close progress flags of the feedback state.
        8 -> { val state = p1 as app.ui.events.DetailOrderScreenState
            state.copy(
                feedbackState = state.feedbackState.copy(
                    likeProgress = enabled
                )
            )
        }
        9 -> { val state = p1 as app.ui.events.DetailOrderScreenState
            state.copy(
                feedbackState = state.feedbackState.copy(
                    dislikeProgress = enabled
                )
            )
        }
        10 -> { val state = p1 as app.ui.events.DetailOrderScreenState
            state.copy(
                feedbackState = state.feedbackState.copy(
                    closeProgress = enabled
                )
            )
        }
        // Kinds 11 and 12 set whether dishes can be added or reset.
        11 -> { val state = p1 as app.dishes.ui.ChangeDishesScreenState
            state.copy(
                canAdd = enabled
            )
        }
        12 -> { val state = p1 as app.dishes.ui.ChangeDishesScreenState
            state.copy(
                canReset = enabled
            )
        }
        13 -> { val state = p1 as app.exchange.RefundNoticeScreenState
            // Kind 13: enabled true gives RETURNED, false gives CAN_REFUND.
            val value = if (enabled) app.exchange.RefundStatus.RETURNED else app.exchange.RefundStatus.CAN_REFUND
            state.copy(
                refundByCoastStatus = value
            )
        }
        14 -> { val state = p1 as app.bonus.flow.RegistrationViewState
            state.copy(
                adAccess = enabled
            )
        }
        15 -> { val state = p1 as app.bonus.flow.RegistrationViewState
            state.copy(
                personalDataAccess = enabled
            )
        }
        16 -> { val state = p1 as app.bonus.flow.RegistrationViewState
            // Kind 16 clears the code when enabled is true and otherwise keeps the current code,
            // so enabled false returns a state equal to the input.
            val code = if (enabled) "" else state.code
            state.copy(
                code = code
            )
        }
        // Kinds 17 and above set the two selections as opposites: kind 17 selects dislike when
        // enabled is true, any other kind selects like.
        17 -> { val state = p1 as tips.TipsState
            state.copy(
                likeSelected = !enabled,
                dislikeSelected = enabled
            )
        }
        else -> { val state = p1 as tips.TipsState
            state.copy(
                likeSelected = enabled,
                dislikeSelected = !enabled
            )
        }
    }
}
