/*
 * Composable content that picks one of two title-and-subtitle layouts by kind: 0 gives
 * TitledTextButton and every other value gives TitledTextRow, both receiving the same action.
 */
package app.basket2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

class TextButtonContent(
    val title: String,
    val subtitle: String,
    val action: () -> Unit,
    val flags: Int,
    val kind: Int,
) {

    @Composable operator fun invoke() {
        when (kind) {
            0 -> TitledTextButton(title, subtitle, action)
            else -> TitledTextRow(
                title,
                subtitle,
                action
            )
        }
    }
}
