package app.camera

/**
 * Zero-argument callback that does nothing.
 */
object NoOpCallback : () -> Unit {
    /**
     * A singleton, so every use shares one instance.
     */
    override fun invoke() {
        // no-op
    }
}
