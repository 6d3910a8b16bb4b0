/*
 * Lays out a button's label and an optional loading spinner inside the caller's Box, both
 * centered. The label gets paddingTop on both top and bottom, so at default font scale 12 dp with
 * an 18 sp line height gives a 42 dp tall label.
 */
package app.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Content of RoundedButton: a progress indicator while loading, and the centered label.
 */
@Composable
fun BoxScope.RoundedButtonContent(
    fillWidth: Boolean,
    loading: Boolean,
    loadingColor: Color,
    paddingTop: Dp,
    text: String,
    textColor: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    lineHeight: TextUnit
) {
    // The spinner is a fixed 20 dp with a 2 dp stroke and does not scale with fontSize or
    // paddingTop.
    if (loading) {
        // Composed before the Text, so in the Box the label is drawn on top of it and only its
        // transparent color lets the spinner show.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp).align(Alignment.Center),
            color = loadingColor,
            strokeWidth = 2.dp
        )
    }

    // The label keeps its place while loading so the button size does not change
    Text(
        text = text,
        modifier = (if (fillWidth) Modifier.fillMaxWidth() else Modifier)
            .align(Alignment.Center)
            .padding(vertical = paddingTop),
        color = if (loading) Color.Transparent else textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center,
        lineHeight = lineHeight
    )
}
