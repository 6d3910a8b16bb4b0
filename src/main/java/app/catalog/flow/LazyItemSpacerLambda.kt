/*
 * Lazy-list item function object that renders a bottom spacer sized from a Dp held in state, with
 * the layout chosen by index; invoke forwards the item scope and composer to renderItem.
 */
package app.catalog.flow

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class LazyItemSpacerLambda(
    private val stateValue: MutableState<Dp>,
    private val index: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    fun renderItem(viewHolder: LazyItemScope, composer: Composer) {
        val spacer: @Composable () -> Unit = when (index) {
            // Index 0 subtracts 40 from the height before the navigation-bar padding, e.g. 96 dp
            // gives a 56 dp spacer; other indices apply the padding first and use the full height.
            0 -> { { Spacer(Modifier.height((stateValue.value.value - 40).dp).navigationBarsPadding()) } }
            else -> { { Spacer(Modifier.navigationBarsPadding().height(stateValue.value)) } }
        }
        // The composable lambda runs in the caller's composition, with no changed flags.
        @Suppress("UNCHECKED_CAST")
        (spacer as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        renderItem(p1, p2)
    }
}
