/*
 * Image state with an optional painter, printed as Loading(painter=...).
 */
package app.content

import androidx.compose.ui.graphics.painter.Painter

data class LoadingState(
    override val painter: Painter?
) : ImageState() {

    override fun toString(): String = "Loading(painter=$painter)"
}
