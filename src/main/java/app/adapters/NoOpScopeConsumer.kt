package app.adapters

import androidx.compose.ui.text.TextLayoutResult as LayoutResult

// Ignores the layout result it is given
class NoOpScopeConsumer : (LayoutResult?) -> Unit {
    override fun invoke(result: LayoutResult?) {
    }

    /**
     * One shared instance suffices because the consumer holds no state.
     */
    companion object {
        @JvmField
        val instance = NoOpScopeConsumer()
    }
}
