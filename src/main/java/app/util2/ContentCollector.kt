/*
 * invoke builds a GestureLoop from the task scope, drag handler, transform and controller, with
 * null as its last argument, and passes it with the pointer scope to c_2.F.
 */
package app.util2

import handlers.DragHandler
import input.PointerScope
import scopes.TaskScope

class ContentCollector(
    private val scope: PointerScope,
    private val content: DragHandler,
    private val transform: (Any?) -> Any?,
    private val holder: GestureController<Any?>
) {

    suspend fun invoke(inversion: TaskScope) {
        com.bumptech.glide.c_2.F(scope, GestureLoop(inversion, content, transform, holder, null))
    }

}
