package app.courier

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.menu.ForwardContent
import kotlin.jvm.internal.Lambda

// Restart lambda that calls ForwardContent again with the captured arguments on recomposition
class ComposeForwardLambda(
    val paymentReminderTimeout: Int,
    val pages: Int,
    val changedFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is unused; only the captured flags, with bit 0 set, reach
        // ForwardContent.
        val flags = updateChangedFlags(changedFlags or 1)
        ForwardContent(paymentReminderTimeout, pages, flags, composer)
    }
}
