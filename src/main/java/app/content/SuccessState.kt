/*
 * Image state holding a required painter and the successful result it was made from.
 */
package app.content

import androidx.compose.ui.graphics.painter.Painter
import p8.SuccessResult

data class SuccessState(
    override val painter: Painter, @JvmField val result: SuccessResult
) : ImageState() {

    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
