package app.flows

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.m4_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags

// Composable bodies passed as lambda arguments to other composables (content slots, item blocks).
class ScreenContentLambda(val changed: Int, val flag: Boolean, val defaults: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming Int is ignored, and the low bit of the stored changed flags is always set
        // before they are passed on.
        m4_2.h(flag, composer, ChangedFlags.update(changed or 1), defaults)
    }
}
