/*
 * Sets the holder's drag target first, then runs Restarter with a kind-2 AnchorsProvider and a
 * StateUpdateCollector feeding the reducer.
 */
package app.util2

import handlers.StateReducer
import restart.Restarter

class StateValueCollector(
    private val holder: AnchoredDragState<Any?>,
    private val transform: Any?,
    private val value: StateReducer
) {

    suspend fun invoke() {
        holder.dragTarget.value = transform
        Restarter.run(AnchorsProvider(holder, 2), StateUpdateCollector(value, holder))
    }

}
