package app.catalog.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class LazyItemSpacerLambda(
    private val stateValue: MutableState<Dp>,
    private val index: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The item scope is never read. Index 0 subtracts 40 from the stored dp value, so 100 dp
     * becomes 60. Index 1 uses 100 unchanged.
     */
    fun renderItem(viewHolder: LazyItemScope, composer: Composer) {
        when (index) {
            // The two branches nest the same two modifier calls in opposite order.
            0 -> androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.f_2.g(Modifier, stateValue.value.value - 40),
                ),
                composer,
            )
            else -> androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.layout.a_2.s(Modifier),
                    stateValue.value.value,
                ),
                composer,
            )
        }
    }

    /**
     * p3 is ignored.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        renderItem(p1, p2)
    }
}
