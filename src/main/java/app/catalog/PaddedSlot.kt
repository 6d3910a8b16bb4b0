/*
 * Returns a composable that draws a themed back button in the Box's top-left corner, below the
 * status bar, and calls onBack when it is clicked.
 */
package app.catalog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.menu.ThemedBackButton

/**
 * The BoxScope receiver supplies align, so the returned lambda belongs inside that Box's content.
 */
fun BoxScope.PaddedSlot(onBack: () -> Unit): @Composable () -> Unit = {
    ThemedBackButton(
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(start = 14.dp, top = 5.dp, bottom = 24.dp)
            .statusBarsPadding(),
        onClick = onBack
    )
}
