package app.layout

import a0.q_2
import app.navigation2.c1_2

class CounterWrapper(
    val image: Any?,
    val title: String?,
    val onClick: () -> Unit,
    val onMinus: () -> Unit,
    val onPlus: () -> Unit,
    val isMinusEnabled: Boolean,
    val subtitle: String?,
    val count: Int?,
    val price: Int?,
    val calories: Int?,
    val quantity: Int?,
    val isPlusEnabled: Boolean,
    val imageOption: b2.l_2?,
    val label: String?,
    val flags: Int,
    val flags1: Int,
    val defaults: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    // Recomposes the item with the captured arguments.
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The changed argument is ignored. The first flag word is passed with its lowest bit
        // forced on (flags or 1), while flags1 and defaults carry their captured values.
        c1_2.d(
            image, title, onClick, onMinus, onPlus, isMinusEnabled, subtitle, count, price, calories, quantity,
            isPlusEnabled, imageOption, label, composer, q_2.R(flags or 1), q_2.R(flags1), defaults
        )
    }
}
