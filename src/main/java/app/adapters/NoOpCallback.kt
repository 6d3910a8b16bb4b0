/*
 * A text-layout callback that ignores every result it receives.
 */
package app.adapters

object NoOpCallback : (androidx.compose.ui.text.TextLayoutResult) -> Unit {

    override fun invoke(layoutResult: androidx.compose.ui.text.TextLayoutResult) {
    }
}
