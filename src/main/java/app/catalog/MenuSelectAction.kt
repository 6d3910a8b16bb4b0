/*
 * Calls the callback once, with arguments chosen by entryPoint. When entryPoint is 0 it passes
 * null and an empty string, and for any other value it passes "menu" and null.
 */
package app.catalog

class MenuSelectAction(
    val callback: (String?, String?) -> Unit,
    val entryPoint: Int,
) : () -> Unit {
    override fun invoke() {
        val entryPoint = this.entryPoint
        val callback = this.callback
        // Both outer branches run the same inner choice, so only whether entryPoint equals 0
        // affects the call.
        when (entryPoint) {
            0 -> {
                when (entryPoint) {
                    0 -> callback.invoke(null, "")
                    else -> callback.invoke("menu", null)
                }
                return
            }
            else -> {
                when (entryPoint) {
                    0 -> callback.invoke(null, "")
                    else -> callback.invoke("menu", null)
                }
                return
            }
        }
    }
}
