package app.bonuses2

import a0.q_2
import app.ui.compose2.ThemeState
import com.google.android.gms.internal.measurement.m4_2
import androidx.compose.runtime.Composer as l_2
import kotlin.jvm.internal.Lambda

class ActionContentLambda(
    val scope: ThemeState,
    val name: String,
    val label: String,
    val changed: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
    /**
     * kind picks the composable: 0 renders LabeledValue, any other value m4_2.o. Both get changed
     * with its lowest bit set.
     */
    override fun invoke(composer: l_2, flag: Int) {
        when(kind) {
            0 -> LabeledValue(this.scope, this.name, this.label, composer, q_2.R(changed or 1))
            else -> m4_2.o(this.scope, this.name, this.label, composer, q_2.R(changed or 1))
        }
    }
}
