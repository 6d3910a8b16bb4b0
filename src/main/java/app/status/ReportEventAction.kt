/*
 * No-argument click callback that sends OnPromotionColumnClickEvent to the view model for variant
 * 0 and OnBenefitsColumnClickEvent for any other variant.
 */
package app.status

import app.kitchen.OnBenefitsColumnClickEvent
import app.kitchen.OnPromotionColumnClickEvent

public class ReportEventAction(private val viewModel: KitchenMathViewModel, private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> viewModel.onEvent(OnPromotionColumnClickEvent())
            else -> viewModel.onEvent(OnBenefitsColumnClickEvent())
        }
    }
}
