/*
 * Variant selects one of four render calls, each taking the captured value and number. Variants 0,
 * 2 and else OR 1 into flags before a0.q_2.R; variant 1 ORs 1 into number instead and passes flags
 * raw.
 */
package app.basket2

import app.items.ItemModel
import app.ui.helpers.ComposeHelpers
import app.ui.items.ItemViews

class ComposeLambdaWrapper(
    val number: Int,
    val captured: Any?,
    val flags: Int,
    val variant: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Accepts captured first, then swaps it into the primary constructor's order.
     */
    constructor(captured: Any?, number: Int, flags: Int, variant: Int) : this(number, captured, flags, variant)

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (variant) {
            0 -> com.bumptech.glide.e_2.l(captured as v0.j1_2, number, composer, a0.q_2.R(flags or 1))
            // Here number, not flags, gets the low bit set.
            1 -> ComposeHelpers.render(captured as v1.l_2, composer, a0.q_2.R(number or 1), flags)
            2 -> ItemViews.render(number, captured as ItemModel, composer, a0.q_2.R(flags or 1))
            else -> {
                @Suppress("UNCHECKED_CAST")
                com.bumptech.glide.e_2.e(number, captured as Function1<Any?, Any>, composer, a0.q_2.R(flags or 1))
            }
        }
    }
}
