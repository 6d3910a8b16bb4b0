/*
 * Binds an action to one element of a list so that it can run later with no arguments. Kind 1
 * passes the element's metaId, and every other kind passes the element itself.
 */
package app.basket2

import app.navigation.BasketItemUi
import kotlinx.collections.immutable.ImmutableList as ItemList

class IndexedAction(
    val action: Function1<Any?, Unit>,
    val source: ItemList<*>,
    val index: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1   -> action.invoke(((source[index] as BasketItemUi).metaId))
            else -> action.invoke((source[index]))
        }
    }
}
