/*
 * Adapts a MapViewModel into a function of one MapEvent that calls onEvent and returns Unit; the
 * superclass arguments describe it to reflection as a bound one-parameter reference.
 */
package app.delivery

import address2.Event2 as MapEvent

/** Bound reference to [MapViewModel.onEvent]. */
internal class OnEventReference(
    receiver: MapViewModel,
) : kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        MapViewModel::class.java,
        "onEvent",
        "onEvent(Lru/veldarex/core/viewmodel/Loggable;)V",
        0,
    ),
    (MapEvent) -> Any? {

    override fun invoke(event: MapEvent): Any? {
        (receiver as MapViewModel).onEvent(event)
        return Unit
    }
}
