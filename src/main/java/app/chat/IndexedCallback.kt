/*
 * Wraps block as a Unit callback, discarding whatever block returns.
 */
package app.chat

class IndexedCallback(private val kind: Int, private val block: () -> Any) : () -> Unit {

    override fun invoke() {
        block()
    }
}
