package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LocalAppColors

/**
 * The app's text field: a filled, outlined box around a basic text field, showing [placeholder]
 * (at [placeholderAlpha]) while the value is empty. With [maxLength], longer input is cut to it.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(6.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholder: String = "",
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textColor: Color = LocalAppColors.current.primary,
    containerColor: Color = LocalAppColors.current.surface,
    fontFamily: FontFamily? = null,
    fontWeight: FontWeight? = null,
    borderColor: Color = Color.Transparent,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
    placeholderAlpha: Float = 1f,
    contentAlignment: Alignment = Alignment.CenterStart,
    singleLine: Boolean = true,
    maxLength: Int? = null,
) {
    val textAlign = if (contentAlignment == Alignment.Center) TextAlign.Center else TextAlign.Start
    val style = TextStyle(
        color = textColor,
        fontSize = fontSize,
        lineHeight = lineHeight,
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        textAlign = textAlign,
    )
    Box(
        modifier = modifier
            .clip(shape)
            .background(containerColor)
            .border(1.dp, borderColor, shape)
            .padding(contentPadding),
        contentAlignment = contentAlignment,
    ) {
        if (value.isEmpty()) {
            Text(
                text = placeholder,
                modifier = Modifier.alpha(placeholderAlpha),
                style = style,
            )
        }
        BasicTextField(
            value = value,
            onValueChange = { text -> onValueChange(if (maxLength != null) text.take(maxLength) else text) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = style,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            cursorBrush = SolidColor(textColor),
        )
    }
}

/**
 * The multi-line form of [AppTextField]: [text] with [hintText] as its placeholder.
 */
@Composable
fun AppTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    maxLength: Int,
    hintText: String,
) {
    AppTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = keyboardOptions,
        placeholder = hintText,
        singleLine = singleLine,
        maxLength = maxLength,
    )
}
