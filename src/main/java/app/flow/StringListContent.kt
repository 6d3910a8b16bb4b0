/*
 * Lays out the given strings side by side in a single Row centred inside a Box, each flanked by
 * spacers, with every string drawn as Text in the theme's primary colour at the given alpha.
 */
package app.flow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as ItemList
import theme.LocalAppColors

/**
 * Рендерит строки в один ряд по центру Box.
 */
internal class StringListContent(
    private val lines: ItemList<String>,
    private val alpha: Float,
    private val textColor: TextUnit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            Row {
                // Each line gets a leading and trailing spacer, so neighbours sit 8dp apart; with
                // three lines the widths run 10, A, 4, 4, B, 4, 4, C, 10.
                lines.forEachIndexed { index, line ->
                    Spacer(Modifier.width(if (lines.size > 1 && index == 0) 10.dp else 4.dp))
                    // The same TextUnit sets both font size and line height, and the theme primary
                    // colour takes the given alpha.
                    Text(
                        text = line,
                        color = LocalAppColors.current.primary.copy(alpha = alpha),
                        fontSize = textColor,
                        lineHeight = textColor,
                    )
                    // A single line fails the size check, so it gets 4dp on both sides rather than
                    // 10dp.
                    Spacer(Modifier.width(if (lines.size > 1 && index == lines.lastIndex) 10.dp else 4.dp))
                }
            }
        }
    }
}
