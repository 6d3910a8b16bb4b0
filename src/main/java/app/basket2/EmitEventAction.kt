/*
 * When invoked, dispatches one of three dish click events for the stored basket item, chosen by
 * kind.
 */
package app.basket2

import app.navigation.BasketItemUi
import app.screen.events2.DishClickEvent
import app.screen.events2.IncreaseDishClickEvent
import app.screen.events2.RemoveDishClickEvent

internal class EmitEventAction(
	private val owner: BasketViewModel,
	private val item: BasketItemUi,
	private val kind: Int,
) : () -> Unit {
	override fun invoke() {
		// Kind 0 sends only the metaId, kind 1 sends increase, and any other value sends remove.
		when(kind) {
			0 -> owner.dispatch(DishClickEvent(item.metaId))
			1 -> owner.dispatch(IncreaseDishClickEvent(item))
			else -> owner.dispatch(RemoveDishClickEvent(item))
		}
	}
}
