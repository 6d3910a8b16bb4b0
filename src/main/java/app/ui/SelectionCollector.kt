package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gesture.awaitPointerDown

/** Waits for a pointer change and reports its position to [label], if there is one. */
class SelectionCollector(val label: (Offset) -> Unit) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val change = awaitPointerDown(scope)
        // A null change means no pointer down was returned, and label is then not called.
        if (change != null) {
            label(change.position)
        }
    }
}
