package app.content

import androidx.compose.ui.graphics.painter.Painter
import p8.ErrorResult

/** The request has failed and the error is returned. */
data class ErrorState(

    override val painter: Painter?,

    @JvmField val result: ErrorResult,
) : ImageState() {

    /**
     * Prints with an Error prefix. The painter may be null here.
     */
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
