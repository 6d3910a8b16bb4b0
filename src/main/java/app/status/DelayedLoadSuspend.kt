/*
 * Coroutine body that waits one second, fetches the discount widget from the view model's
 * repository, and copies its two columns and its steps into the screen state. Only Step entries
 * are kept and mapped to StepUi, and progress is computed from them.
 */
package app.status

import app.discovery.Step
import app.kitchen.DiscountWidgetStepsUi
import app.kitchen.StepUi
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class DelayedLoadSuspend(private val viewModel: KitchenMathViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the coroutine during this wait skips the fetch entirely.
        delay(1000)
        // Failures of both the fetch and the state update are swallowed
        runCatching {
            val widget = viewModel.repository.fetchDiscountWidget()
            viewModel.updateState {
                // Example: three Steps with two checked give progress 2/3 ≈ 0.67. Entries that are
                // not Step are dropped before counting, and a null steps column leaves steps null.
                copy(
                    promotionColumn = widget.firstColumn,
                    benefitsColumn = widget.secondColumn,
                    steps = widget.steps?.let { column ->
                        val steps = column.steps.filterIsInstance<Step>()
                        // progress is the share of checked steps, 0 when there are none.
                        DiscountWidgetStepsUi(
                            title = column.title,
                            description = column.description,
                            url = column.url,
                            steps = steps.map { StepUi(it.checked, it.title) }.toImmutableList(),
                            progress = if (steps.isEmpty()) 0f else steps.count { it.checked }.toFloat() / steps.size,
                        )
                    },
                )
            }
        }
    }
}
