/*
 * Builds an editable field from a clickable, padded box that stacks an optional placeholder under
 * a BasicTextField. The caller owns the value and the focus. The value flows down, and edits and
 * focus changes flow back through onValueChange and onFocusChanged. One FocusRequester is shared
 * by the tap handler and the inner field, so a tap anywhere in the box reaches the field.
 * Selection colors come from the theme accent and reach the inner field through a composition
 * local.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import ui.theme.AppTheme

// Text field with a placeholder shown while the value is empty; tapping it focuses the field and opens the keyboard.
@Composable
internal fun DecoratedTextField(
    contentPadding: PaddingValues,
    focusRequester: FocusRequester,
    textInputService: TextInputService?,
    value: String,
    placeholderAlpha: Float,
    alignment: Alignment,
    fontSize: TextUnit?,
    placeholder: String,
    textColor: Color,
    fontWeight: FontWeight?,
    lineHeight: TextUnit,
    maxLength: Int?,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    fillWidth: Boolean,
    fillHeight: Boolean,
    letterSpacing: TextUnit?,
    fontFamily: FontFamily?,
    cursorColor: Color?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
) {
    // The click handler is a ShowKeyboardAction object built with kind 0. Padding is applied after
    // clickable, so taps on the padded margin also count.
    Box(
        modifier = Modifier.clickable(onClick = ShowKeyboardAction(focusRequester, textInputService, 0))
            .padding(contentPadding)
    ) {
        // The placeholder is drawn first, so the inner field is laid over it in the same box. It
        // disappears once value holds any character, including a space.
        if (value.isEmpty()) {
            Text(
                text = placeholder,
                modifier = Modifier.alpha(placeholderAlpha).align(alignment),
                color = textColor,
                fontSize = fontSize ?: 18.sp,
                fontWeight = fontWeight,
                lineHeight = lineHeight,
            )
        }
        val handleColor = AppTheme.LocalThemeColors.current.accent
        // Selection handles use the full accent color, while the selection highlight uses the same
        // accent at 20% alpha.
        val selectionBackground = AppTheme.LocalThemeColors.current.accent.copy(alpha = 0.2f)
        val selectionColors = TextSelectionColors(handleColor, selectionBackground)
        // The colors are provided only around the inner field, so the placeholder and everything
        // outside keep the default selection colors.
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            TextFieldContent(
                focusRequester,
                maxLength,
                onValueChange,
                onFocusChanged,
                alignment,
                fillWidth,
                fillHeight,
                fontSize,
                letterSpacing,
                textColor,
                fontWeight,
                fontFamily,
                lineHeight,
                cursorColor,
                value,
                keyboardOptions,
                keyboardActions,
                singleLine,
                visualTransformation,
            )
        }
    }
}
