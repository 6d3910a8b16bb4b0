package app.csat

/**
 * Captures a `ViewModel` reference to forward events back to
 * `CsatViewModel.dispatch`.
 */
internal class CsatEventSender(
    private val kind: Int,
    private val owner: CsatViewModel,
) : () -> Unit {
    override fun invoke() = send()

    fun send() {
        // Kinds 0, 1 and 2 all close; every other kind submits.
        when (kind) {
            0, 1, 2 -> owner.dispatch(CloseEvent)
            else -> owner.dispatch(SubmitEvent)
        }
    }
}
