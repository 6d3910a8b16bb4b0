package app.csat

/**
 * Invokes [action] with the captured [value].
 */
internal class IntValueAction(
    private val value: Int,
    private val kind: Int,
    private val action: (Int) -> Unit,
) : () -> Unit {
    /**
     * The value is fixed at construction, so action can serve as a no-argument callback.
     */
    override fun invoke() = action(value)
}
