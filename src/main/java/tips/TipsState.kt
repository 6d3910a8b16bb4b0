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

    /** The feedback screen's names for the same state. */
    val title: String? get() = subtitle
    val tags: ItemList<String> get() = images
    val isLiked: Boolean? get() = likeSelected
    val isDisliked: Boolean? get() = dislikeSelected
    val isSendEnabled: Boolean get() = isButtonEnable
    val isSending: Boolean get() = isLoading

    /** The feedback screen scrolls to its bottom, like [shouldScroll]. */
    val commentFocused: Boolean get() = shouldScroll
}
