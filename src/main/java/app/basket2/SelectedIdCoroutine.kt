/*
 * Reads the address id from the view model's current basket state and passes it, possibly null, to
 * the near-door toggler.
 */
package app.basket2

import app.basket.NearDoorToggler as DefaultNearDoorToggler
import app.screen.events2.BasketScreenState

suspend fun selectedId(viewModel: BasketViewModel) {
    val toggler = viewModel.nearDoorUseCase
    val addressState = (viewModel.getState() as BasketScreenState).addressState
    val id = addressState?.id
    (toggler as DefaultNearDoorToggler).toggleNearDoor(id)
}
