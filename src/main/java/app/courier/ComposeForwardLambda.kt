package app.courier

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.ui.menu.ForwardContent
import kotlin.jvm.internal.Lambda

// Restart lambda that calls ForwardContent again with the captured arguments on recomposition
class ComposeForwardLambda(
    val paymentReminderTimeout: Int,
    val pages: Int,
    val changedFlags: Int
) {
    @Composable operator fun invoke() {
        // The incoming changed value is unused; only the captured flags, with bit 0 set, reach
        // ForwardContent.
        ForwardContent(paymentReminderTimeout, pages)
    }
}
