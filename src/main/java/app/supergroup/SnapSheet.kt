/*
 * Animates the sheet to TOP when the absolute ratio of offset to height exceeds 0.3, otherwise to
 * START, using its last velocity.
 */
package app.supergroup

import app.sheet.animateTo
import app.util2.SheetState
import kotlin.math.abs

private suspend fun snapSheet(sheet: SheetState) {
    val target = if (abs(sheet.offset() / sheet.size().height()) > 0.3) {
        SnapPosition.TOP
    } else {
        SnapPosition.START
    }
    sheet.animateTo(target, sheet.lastVelocity.value())
}
