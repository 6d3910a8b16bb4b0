package tips

import kotlinx.collections.immutable.ImmutableList as ItemList
import app.effects.SelectablePayment

/**
 * showPayments and isButtonEnable are recomputed from tips and payments whenever publishState
 * runs.
 */
data class TipsState(
    val subtitle: String?,
    val payments: ItemList<SelectablePayment>,
    val showPayments: Boolean,
    val tips: ItemList<Tips>,
    val isButtonEnable: Boolean,
    val isLoading: Boolean,

    val likeSelected : Boolean,
    val dislikeSelected : Boolean,

    val images: ItemList<String>,
) {
    /**
     * The tips screen scrolls down to the payment methods (and the pay button below them) once
     * they are shown.
     */
    val shouldScroll: Boolean
        get() = showPayments
}
