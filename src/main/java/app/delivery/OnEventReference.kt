package app.delivery

import model.MapEvent

/** Bound reference to [MapViewModel.onEvent]. */
class OnEventReference(
    receiver: MapViewModel,
) : kotlin.jvm.internal.n_2(
        1,
        receiver,
        MapViewModel::class.java,
        "onEvent",
        "onEvent(Lru/veldarex/core/viewmodel/Loggable;)V",
    ),
    (MapEvent) -> Unit {

    /**
     * Forwards every event unchanged to the view model given at construction.
     */
    override fun invoke(event: MapEvent) {
        (receiver as MapViewModel).onEvent(event)
    }
}
