/*
 * Forwards each anchors/value pair, together with the holder's drag scope, to the reducer.
 */
package app.util2

import handlers.StateReducer

class StateUpdateCollector(
    private val transform: StateReducer,
    private val holder: AnchoredDragState<Any?>
) {

    suspend fun invoke(it: Pair<DragAnchors<Any?>, Any?>) {
        transform.invoke(holder.dragScope, it.first, it.second)
    }

}
