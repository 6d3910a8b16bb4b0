package app.basket2

import app.basket.NearDoorToggler as DefaultNearDoorToggler
import app.screen.events2.BasketScreenState

suspend fun selectedId(viewModel: BasketViewModel) {
    val toggler = viewModel.nearDoorToggler
    val addressState = (viewModel.currentState() as BasketScreenState).addressState
    // A missing address state passes a null id to toggleNearDoor.
    val id = addressState?.id
    (toggler as DefaultNearDoorToggler).toggleNearDoor(id)
}
