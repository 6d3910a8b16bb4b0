/*
 * Renders one lazy-list item of the basket screen from the state, chosen by variant. Variant 0
 * shows the bonuses block and wires BasketEventSender code 2; any other variant shows the
 * near-entrance block after a 28.0 layout call and wires code 8. Both branches first test the
 * changed bits, and when they match and F() is true they call T() and return without drawing.
 * invoke only forwards to renderItem.
 */
package app.basket2

import loyalty.PayWithBonuses
import app.screen.events2.BasketScreenState

class LazyItemComposable(
    val scrollState: g1.y1_2,
    val state: androidx.compose.runtime.State<BasketScreenState>,
    val viewModel: BasketViewModel,
    val variant: Int
) : Function3<androidx.compose.foundation.lazy.a_2, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(item: androidx.compose.foundation.lazy.a_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        renderItem(item, composer, changed)

    fun renderItem(item: androidx.compose.foundation.lazy.a_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        var flags = changed
        when (variant) {
            0 -> {
                // If the item bits (mask 0xe) are still zero, g(item) decides whether 4 or 2 is
                // ORed in. For example, changed = 16 with g false gives 18, and 18 & 0x5b = 18
                // reaches the skip check, while g true gives 20 and draws.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as j1.p_2).g(item)) 4 else 2)
                }
                // Skips when nothing changed since the last composition.
                if ((flags and 0x5b) == 18) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                val payWithBonuses = com.bumptech.glide.d_2.F(state).bonusesState.payWithBonuses
                // These locals hold isAvailable, isChecked and isTemporary of bonusesState. M
                // receives them third, fourth and sixth, with scrollState in fifth place.
                val cartSum = state.value.bonusesState.isAvailable
                val contactDetails = state.value.bonusesState.isChecked
                val temporary = state.value.bonusesState.isTemporary
                val localViewModel = viewModel
                val callback = BasketEventSender(localViewModel, 2)
                PayWithBonuses.DEFAULT
                // Only the item bits computed above (flags and 0xe) are forwarded.
                com.bumptech.glide.d_2.M(
                    item, payWithBonuses, cartSum, contactDetails, scrollState, temporary, callback, composer, flags and 0xe or 0
                )
            }
            else -> {
                // This branch never computes item bits and tests the 0x51 mask instead of 0x5b.
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.f_2.g(v1.i_2.b, 28.0f), composer
                )
                val nearEntrance = com.bumptech.glide.d_2.F(state).nearEntrance
                val localViewModel = viewModel
                val callback = BasketEventSender(localViewModel, 8)
                com.bumptech.glide.d_2.H(nearEntrance, scrollState, callback, composer, 0)
            }
        }
    }
}
