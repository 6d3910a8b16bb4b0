package app.csat

/**
 * Captures a `ViewModel` reference to forward input events back to
 * `CsatViewModel.dispatch`.
 */
internal class CsatValueHandler(
    private val kind: Int,
    private val owner: CsatViewModel,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 expects a String; any other kind expects a Number, truncated to Int. Any other
        // type throws.
        when (kind) {
            0 -> owner.dispatch(CommentChangedEvent(value as String))
            else -> owner.dispatch(TordeLixQuestion((value as Number).toInt()))
        }
    }
}
