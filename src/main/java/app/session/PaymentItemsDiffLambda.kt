/*
 * A single two-argument function class whose integer variant picks one of three unrelated jobs,
 * exposed as three shared companion instances. Variant 0 returns the hash code of the second
 * argument as a payment way and ignores the first. Variant 1 compares two scroll parameter
 * snapshots. Any other variant adds three items to a lazy list scope. Every branch casts its
 * arguments without checks, so wrong argument types throw ClassCastException.
 */
package app.session

import app.payment.Payment as PaymentWay
import app.flows.PrimaryStyles
import feedback.ui.model.ScrollParams
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

public class PaymentItemsDiffLambda(private val variant: Int) : (Any, Any) -> Any {
    override fun invoke(a: Any, b: Any): Any {
        when (variant) {
            0 -> return (b as PaymentWay).hashCode()
            1 -> {
                val prev: ScrollParams = (a as ScrollParams)
                val curr: ScrollParams = (b as ScrollParams)
                // Returns true only when both the end-of-scroll flag and the visible item index
                // match. For example, indexes 3 and 4 with the same flag give false.
                if (prev.isScrolledToTheEnd == curr.isScrolledToTheEnd && prev.visibleItemIndex == curr.visibleItemIndex) {
                    return true
                }
                return false
            }
            else -> {
                val scope: LazyListScope = (a as LazyListScope)
                // Items are added in a fixed order (bold, italic, underline), and each style
                // object is cast to composable item content.
                scope.item(content = PrimaryStyles.boldStyle as @Composable LazyItemScope.() -> Unit)
                scope.item(content = PrimaryStyles.italicStyle as @Composable LazyItemScope.() -> Unit)
                scope.item(content = PrimaryStyles.underlineStyle as @Composable LazyItemScope.() -> Unit)
                return Unit
            }
        }
    }

    /**
     * The instances hold only their variant, so one shared copy of each can be reused anywhere.
     */
    public companion object {
        public val HASH_CODE_LAMBDA: PaymentItemsDiffLambda = PaymentItemsDiffLambda(0)
        public val ITEM_COMPARATOR: PaymentItemsDiffLambda = PaymentItemsDiffLambda(1)
        public val SCAFFOLD_CONTENT: PaymentItemsDiffLambda = PaymentItemsDiffLambda(2)
    }
}
