package indexed

/** Reports a row's index to the list's selection callback. */
class IndexedAction(private val index: Int, private val kind: Int, private val onSelect: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}
