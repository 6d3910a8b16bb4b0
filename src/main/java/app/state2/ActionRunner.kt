package app.state2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dishes.ui.AddDishClickEvent
import app.effects.SelectablePayment
import app.stories.NewUserStoriesUiState
import androidx.compose.runtime.State as CompositionState
import androidx.core.content.ContextCompat
import dishes.DishItem

// Runs one of three small actions, selected by kind:
//   0 - dispatches AddDishClickEvent for the captured dish
//   1 - opens the rules link of the captured UI state
//   else - passes the captured payment to the captured callback
class ActionRunner(
    private val target: Any,
    private val kind: Int,
    private val action: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kinds 0 and else cast without a guard, so a mismatched target or action throws
                // ClassCastException.
                val dish = action as DishItem
                (target as ChangeDishesViewModel).dispatch(AddDishClickEvent(dish))
            }
            1 -> {
                // Any exception, including a failed cast or an unparsable link, is swallowed and
                // the click does nothing.
                try {
                    val cs = action as CompositionState<*>
                    val ctx = target as Context
                    // The link is read from the state's current value at click time, not when the
                    // runner is built.
                    val uiState = cs.value as NewUserStoriesUiState
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(uiState.rulesLink))
                    ContextCompat.startActivity(ctx, intent, null)
                } catch (ignored: Exception) {
                    // Failures to open the link are ignored.
                }
            }
            else -> {
                val payload = action as SelectablePayment
                @Suppress("UNCHECKED_CAST")
                (target as (SelectablePayment) -> Unit).invoke(payload)
            }
        }
    }
}
