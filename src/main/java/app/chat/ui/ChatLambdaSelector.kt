/*
 * Packs thirty one-argument functions into one class; the index fixed at construction picks the
 * branch that invoke runs. A branch may place a ConstraintLayout child through its ConstrainScope,
 * return a changed copy of an order, card or screen state, read a field, return null or Unit, or
 * set a JSON option. The companion holds one shared instance for each index from 0 to 29. Each
 * branch casts the argument to the type it needs, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.chat.ui

import app.ui.events.DetailOrderScreenState
import app.ui.events.LoadingState
import app.order.state.BottomOrderContainerState
import app.order2.DetailOrder
import payment.card2.FieldStatus
import payment.card2.CreateCardState
import products.response.MarketingBannerAttrs
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlinx.serialization.json.JsonBuilder
import kotlin.jvm.internal.Lambda

/** Group of one-argument lambdas; [index] selects which one runs. */
class ChatLambdaSelector(private val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Dispatches on index. Any index outside 0 to 28, including 29, falls to the JsonBuilder
     * branch.
     */
    override fun invoke(paramAny: Any?): Any? {
        return when (index) {
            // Ignores the argument and returns null, as branches 12, 13 and 27 also do.
            0 -> null
            1 -> {
                // Only the cast runs: a non-Map argument throws, and any Map yields Unit.
                paramAny as Map<*, *>
                Unit
            }

            2 -> {
                // Wraps width to content and links start, end and top to the parent, so the child
                // is centred horizontally at the top.
                val scope = paramAny as ConstrainScope
                scope.width = Dimension.wrapContent
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                Unit
            }

            3 -> {
                // Matches branch 2 but links to the parent bottom instead of the top.
                val scope = paramAny as ConstrainScope
                scope.width = Dimension.wrapContent
                scope.start.linkTo(scope.parent.start)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(scope.parent.end)
                Unit
            }

            4 -> {
                // Width spans from start to end, and all four sides are linked to the parent.
                val scope = paramAny as ConstrainScope
                scope.width = Dimension.fillToConstraints
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                Unit
            }

            5 -> {
                val scope = paramAny as ConstrainScope
                scope.width = Dimension.fillToConstraints
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                Unit
            }

            // Branches 6 and 7 apply the same constraints: fill width, with start and bottom
            // linked to the parent.
            6 -> {
                val scope = paramAny as ConstrainScope
                scope.width = Dimension.fillToConstraints
                scope.start.linkTo(scope.parent.start)
                scope.bottom.linkTo(scope.parent.bottom)
                Unit
            }

            7 -> {
                val scope = paramAny as ConstrainScope
                scope.width = Dimension.fillToConstraints
                scope.start.linkTo(scope.parent.start)
                scope.bottom.linkTo(scope.parent.bottom)
                Unit
            }

            8 -> {
                val scope = paramAny as ConstrainScope
                // Same constraints as branch 3: wrap-content width, centred along the parent
                // bottom.
                scope.width = Dimension.wrapContent
                scope.start.linkTo(scope.parent.start)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(scope.parent.end)
                Unit
            }

            // Branches 9 and 10 both call pagingDataFlow, which reads index again to choose which
            // field to clear.
            9 -> pagingDataFlow(paramAny as BottomOrderContainerState)
            10 -> pagingDataFlow(paramAny as BottomOrderContainerState)
            // Returns the order's hasChangeRequests value as it is.
            11 -> detailOrder(paramAny as DetailOrder)
            12 -> null
            13 -> null
            // Branches 14 to 16 and 18 to 22 share copy, which branches on index again. Branch 17
            // returns Unit without touching its argument.
            14 -> copy(paramAny as DetailOrderScreenState)
            15 -> copy(paramAny as DetailOrderScreenState)
            16 -> copy(paramAny as DetailOrderScreenState)
            17 -> Unit
            18 -> copy(paramAny as DetailOrderScreenState)
            19 -> copy(paramAny as DetailOrderScreenState)
            20 -> copy(paramAny as DetailOrderScreenState)
            21 -> copy(paramAny as DetailOrderScreenState)
            22 -> copy(paramAny as DetailOrderScreenState)
            23 -> {
                val scope = paramAny as ConstrainScope
                // Links with a 20 dp margin, where the other layout branches use none.
                val margin = 20f
                scope.start.linkTo(scope.parent.start, margin.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin.dp)
                Unit
            }

            // Branches 24 to 26 share card, which checks index again.
            24 -> card(paramAny as CreateCardState)
            25 -> card(paramAny as CreateCardState)
            26 -> card(paramAny as CreateCardState)
            27 -> null
            // Returns the banner id converted to a string.
            28 -> (paramAny as MarketingBannerAttrs).id.toString()
            else -> {
                // Sets ignoreUnknownKeys on the kotlinx.serialization Json builder, so decoding
                // with that configuration skips JSON keys that match no property instead of
                // failing.
                val builder = paramAny as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }
        }
    }

    /**
     * Returns a copy of the screen state with one field changed. Any index that reaches the else
     * branch, which in practice is 22, clears appliances progress.
     */
    private fun copy(state: DetailOrderScreenState): DetailOrderScreenState {
        return when (index) {
            // Branch 14 marks the order as loading; 15 and 16 set and clear the cancel progress
            // flag.
            14 -> state.copy(loadingOrderProgress = true)
            15 -> state.copy(cancelOrderProgress = true)
            16 -> state.copy(cancelOrderProgress = false)
            // Clears only feedback inside feedbackState and keeps its other fields.
            18 -> state.copy(
                feedbackState = state.feedbackState.copy(
                    feedback = null
                )
            )

            // Branches 19 and 20 switch bottomSheets between loading and idle.
            19 -> state.copy(bottomSheets = LoadingState.loading)
            20 -> state.copy(bottomSheets = LoadingState.idle)
            // Branch 21 sets appliances progress; the else branch (22) clears it.
            21 -> state.copy(
                appliancesState = state.appliancesState.copy(
                    progress = true
                )
            )

            else -> state.copy(
                appliancesState = state.appliancesState.copy(
                    progress = false
                )
            )
        }
    }

    /**
     * Index 24 recomputes canSave, 25 starts loading and 26 (else) stops loading.
     */
    private fun card(state: CreateCardState): CreateCardState {
        return when (index) {
            // canSave is true only when card number, CVC, name and date are all CORRECT. For
            // example, a correct number, CVC and name with a wrong date gives false.
            24 -> state.copy(
                canSave = state.cardNumber.status == FieldStatus.CORRECT && state.cvc.status == FieldStatus.CORRECT && state.name.status == FieldStatus.CORRECT && state.dateText.status == FieldStatus.CORRECT
            )

            25 -> state.copy(
                isLoading = true
            )

            else -> state.copy(
                isLoading = false
            )
        }
    }

    private fun detailOrder(order: DetailOrder): Any? {
        return order.hasChangeRequests
    }

    /**
     * Index 9 clears orderStatus on the order; 10 (else) clears basketInfo on the basket. Every
     * other field is copied unchanged.
     */
    private fun pagingDataFlow(state: BottomOrderContainerState): BottomOrderContainerState {
        return when (index) {
            9 -> state.copy(
                order = state.order.copy(
                    orderStatus = null
                )
            )

            else -> state.copy(
                basket = state.basket.copy(
                    basketInfo = null
                )
            )
        }
    }

    /**
     * Holds one shared instance for each index from 0 to 29, so callers can reuse a fixed function
     * object instead of building one per call. instance29 runs the JsonBuilder branch.
     */
    companion object {
        val instance0 = ChatLambdaSelector(0)
        val instance1 = ChatLambdaSelector(1)
        val instance2 = ChatLambdaSelector(2)
        val instance3 = ChatLambdaSelector(3)
        val instance4 = ChatLambdaSelector(4)
        val instance5 = ChatLambdaSelector(5)
        val instance6 = ChatLambdaSelector(6)
        val instance7 = ChatLambdaSelector(7)
        val instance8 = ChatLambdaSelector(8)
        val instance9 = ChatLambdaSelector(9)
        val instance10 = ChatLambdaSelector(10)
        val instance11 = ChatLambdaSelector(11)
        val instance12 = ChatLambdaSelector(12)
        val instance13 = ChatLambdaSelector(13)
        val instance14 = ChatLambdaSelector(14)
        val instance15 = ChatLambdaSelector(15)
        val instance16 = ChatLambdaSelector(16)
        val instance17 = ChatLambdaSelector(17)
        val instance18 = ChatLambdaSelector(18)
        val instance19 = ChatLambdaSelector(19)
        val instance20 = ChatLambdaSelector(20)
        val instance21 = ChatLambdaSelector(21)
        val instance22 = ChatLambdaSelector(22)
        val instance23 = ChatLambdaSelector(23)
        val instance24 = ChatLambdaSelector(24)
        val instance25 = ChatLambdaSelector(25)
        val instance26 = ChatLambdaSelector(26)
        val instance27 = ChatLambdaSelector(27)
        val instance28 = ChatLambdaSelector(28)
        val instance29 = ChatLambdaSelector(29)
    }
}
