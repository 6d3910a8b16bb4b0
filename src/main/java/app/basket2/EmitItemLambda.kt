/*
 * When invoked, dispatches a checkout event pairing its argument with the stored value, chosen by
 * kind.
 */
package app.basket2

import app.navigation.BasketItemUi
import app.screen.events2.AddDishFromCheckoutClickEvent
import app.screen.events2.CheckoutDishClickEvent

internal class EmitItemLambda(
	private val owner: BasketViewModel,
	private val value: String,
	private val kind: Int,
) : (Any) -> Unit {
	override fun invoke(p1: Any) {
		when(kind) {
			// Kind 0 needs a BasketItemUi argument and other kinds need a String; any other type
			// throws ClassCastException.
			0 -> owner.dispatch(
				AddDishFromCheckoutClickEvent(
					(p1 as BasketItemUi),
					value
				)
			)
			else -> owner.dispatch(
				CheckoutDishClickEvent(
					(p1 as String),
					value
				)
			)
		}
	}
}
