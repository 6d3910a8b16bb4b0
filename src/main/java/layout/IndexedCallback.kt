package layout

/** Reports a row's index to the list's selection callback, whatever value the control reports. */
class IndexedCallback(private val index: Int, private val kind: Int, private val onSelect: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onSelect(index)
    }
}
