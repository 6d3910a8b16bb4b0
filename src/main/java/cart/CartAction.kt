package cart

import cartmodel.CartItem

/** A cart row button: kind 0 removes one piece of the row's dish, kind 1 adds one. */
class CartAction(private val viewModel: CartViewModel, private val kind: Int) : (CartItem) -> Unit {
    override fun invoke(item: CartItem) {
        viewModel.changeCount(item, if (kind == 0) -1 else 1)
    }
}
