/*
 * Lays out the inner BasicTextField in a box that fillWidth and fillHeight size and that alignment
 * places inside the caller's BoxScope. When maxLength is set, edits pass through a remembered
 * MaxLengthLambda. Focus events are reduced to a Boolean for the caller. The alignment is mapped
 * to a TextAlign, so text inside the field lines up like the box content. Missing style values
 * fall back to 18sp, unspecified letter spacing and a black cursor.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
internal fun BoxScope.TextFieldContent(
    focusRequester: FocusRequester,
    maxLength: Int?,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    alignment: Alignment,
    fillWidth: Boolean,
    fillHeight: Boolean,
    fontSize: TextUnit?,
    letterSpacing: TextUnit?,
    textColor: Color,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    lineHeight: TextUnit,
    cursorColor: Color?,
    value: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
) {
    // When fillWidth is true the box takes the parent's full width; otherwise it shrinks to its
    // content.
    val widthModifier = if (fillWidth) {
        Modifier.fillMaxWidth()
    } else {
        Modifier.wrapContentWidth()
    }
    // The same FocusRequester that the outer tap handler uses is attached to this sized box.
    val sizedModifier = (if (fillHeight) {
        widthModifier.fillMaxHeight()
    } else {
        widthModifier.wrapContentHeight()
    }).focusRequester(focusRequester)

    // remember is keyed on both inputs, so one wrapper survives recompositions and a new one is
    // built when either changes. Kind 0 makes it cut plain strings: with maxLength 5, typing
    // "abcdefg" passes "abcde" on.
    val onTextChange: (String) -> Unit = if (maxLength != null) {
        remember(onValueChange, maxLength) { MaxLengthLambda(onValueChange, maxLength, 0) }
    } else {
        onValueChange
    }
    // Remembered so the focus modifier gets the same lambda each recomposition. Only isFocused
    // reaches the caller.
    val onFocusChange = remember(onFocusChanged) { { state: FocusState -> onFocusChanged(state.isFocused) } }

    // align places this box inside the outer DecoratedTextField box, while contentAlignment places
    // the text field within this box.
    Box(
        modifier = sizedModifier.onFocusChanged(onFocusChange).align(alignment),
        contentAlignment = alignment,
    ) {
        // The 18sp fallback matches the placeholder's, so both render at one size when fontSize is
        // null.
        val textSize = fontSize ?: 18.sp
        val spacing = letterSpacing ?: TextUnit.Unspecified
        // The text is aligned the same way as the box content.
        val textAlign = when (alignment) {
            Alignment.Center -> TextAlign.Center
            Alignment.CenterStart -> TextAlign.Start
            Alignment.BottomCenter -> TextAlign.Center
            Alignment.Bottom -> TextAlign.Justify
            Alignment.BottomEnd -> TextAlign.End
            Alignment.BottomStart -> TextAlign.Start
            Alignment.CenterEnd -> TextAlign.End
            Alignment.TopCenter, Alignment.Top -> TextAlign.Center
            Alignment.TopEnd -> TextAlign.End
            Alignment.TopStart -> TextAlign.Start
            Alignment.CenterHorizontally, Alignment.CenterVertically -> TextAlign.Center
            Alignment.End -> TextAlign.End
            // Alignment.Start and any alignment not listed, such as a custom bias alignment, map
            // to TextAlign.Start.
            Alignment.Start -> TextAlign.Start
            else -> TextAlign.Start
        }
        // The modifier is left empty because sizing, focus and placement are all set on the
        // enclosing box.
        BasicTextField(
            value = value,
            onValueChange = onTextChange,
            modifier = Modifier,
            textStyle = TextStyle(
                color = textColor,
                fontSize = textSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = spacing,
                textAlign = textAlign,
                lineHeight = lineHeight,
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(cursorColor ?: Color.Black),
        )
    }
}
