/*
 * Binds one dish to its callback as a no-argument function; both kind branches call it
 * identically.
 */
package app.events2

import app.dishes.models.MetaImage

class ItemCallbackInvoker(val callback: (MetaImage) -> Unit, val item: MetaImage, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(item)
            else -> callback(item)
        }
    }
}
