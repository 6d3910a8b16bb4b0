/*
 * Composable block that draws a header icon with 18 dp of padding below it. When showDivider is
 * true it adds a 12 dp spacer. It then shows the annotated text in the theme's primary color.
 */
package app.bonus.flow

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation2.ComposeHelpers
import ui.theme.AppTheme

class IconLambda(
    private val showDivider: Boolean,
    private val icon: AnnotatedString
) {

    @Composable
    operator fun invoke() {
        ComposeHelpers.HeaderIcon(Modifier.padding(bottom = 18.dp))

        if (showDivider) {
            Spacer(Modifier.height(12.dp))
        }

        // The 20 sp line height is slightly taller than the 16 sp font, and the 16 dp bottom
        // padding separates this text from whatever follows it.
        Text(
            text = icon,
            modifier = Modifier.padding(bottom = 16.dp),
            color = AppTheme.LocalThemeColors.current.getPrimary(),
            fontSize = 16.sp,
            lineHeight = 20.sp
        )
    }
}
