/*
 * Picks between two CSAT screen composables by kind, passing the same icons, feedback, title and
 * back callback to either.
 */
package app.csat

import androidx.compose.runtime.Composable
import csatscreen.CsatScreen
import csatvariant.CsatScreenVariant

/**
 * Renders one of two screen composables, chosen by [kind].
 */
internal class CsatScreenRenderer(
    private val icons: String,
    private val feedback: String,
    private val title: String,
    private val back: () -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Only kind 0 gets CsatScreen; any other value, negative included, gets the variant.
        when (kind) {
            0 -> {
                CsatScreen(icons, feedback, title, back)
            }

            else -> {
                CsatScreenVariant(icons, feedback, title, back)
            }
        }
    }
}
