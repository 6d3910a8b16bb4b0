/*
 * Receives six untyped drag-callback arguments and casts them to their concrete types. Both
 * pointer positions are mapped from the handle's layout into the container's coordinates, and the
 * touch-mode flag is stored on the manager. The manager's selection update then runs with both
 * positions, and its result is returned unchanged.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Lambda

/** Updates the selection of [manager] while a handle is dragged; returns the update result. */
class DragLambda(val manager: SelectionManager) : Lambda<Any?>(6), (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? {
        val isInTouchMode = p1 as Boolean
        val layoutCoordinates = p2 as LayoutCoordinates
        val newPosition = p3 as Offset
        val previousPosition = p4 as Offset
        val isStartHandle = p5 as Boolean
        val adjustment = p6 as SelectionAdjustment
        // Both positions go through the same layout coordinates, so the update compares them in
        // one coordinate space.
        val newPositionInContainer = manager.convertToContainerCoordinates(layoutCoordinates, newPosition)
        val previousPositionInContainer = manager.convertToContainerCoordinates(layoutCoordinates, previousPosition)
        manager.isInTouchMode = isInTouchMode
        return manager.updateSelection(newPositionInContainer, previousPositionInContainer, isStartHandle, adjustment)
    }
}
