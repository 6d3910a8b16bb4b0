package app.adapters

/**
 * Shared callback that ignores the layout result, for places that require one but need no action.
 */
object NoOpCallback : (w2.z_2) -> Unit {

    override fun invoke(layoutResult: w2.z_2) {
    }
}
