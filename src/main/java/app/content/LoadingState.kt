package app.content

import e2.Painter

/**
 * The painter may be null. toString prints a Loading prefix.
 */
data class LoadingState(
    override val painter: Painter?
) : ImageState() {

    override fun toString(): String = "Loading(painter=$painter)"
}
