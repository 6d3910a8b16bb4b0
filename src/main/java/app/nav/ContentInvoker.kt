/*
 * Adapts a two-argument call (a Composer and a number) to a typed call that moves a
 * StateTransition toward description, using animateTo for index 0 and updateTarget otherwise.
 */
package app.nav

import androidx.compose.runtime.Composer
import flags.ComposeChangedFlags
import kotlin.jvm.internal.Lambda

class ContentInvoker(
    val icon: StateTransition,
    val description: Any?,
    val changed: Int,
    val index: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    fun invoke(composer: Composer, changedFlags: Int) {
        when (index) {
            // Both branches pass changed with its lowest bit forced on by or 1.
            0 -> icon.animateTo(description, composer, ComposeChangedFlags.update(changed or 1))
            else -> icon.updateTarget(description, composer, ComposeChangedFlags.update(changed or 1))
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
