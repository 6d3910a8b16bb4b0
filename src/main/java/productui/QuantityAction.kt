package productui

import product.Product

/** A quantity button: kind 0 puts the product in the cart, 1 takes one out, 2 adds one. */
class QuantityAction(
    private val onAction: Function1<*, *>,
    private val product: Product,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onAction as (Int) -> Any?)(if (kind == 1) -1 else 1)
    }
}
