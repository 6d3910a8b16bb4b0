package promosheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import promo.BasketKind
import promo.ButtonType
import promo.Promo

/**
 * A promo of the menu or the basket ([source]) as a card: its title and description on its
 * background colors, its button (opening its link or copying its text) and its close cross, which
 * calls [onClose]. [posterId] is the number of promos shown together: with more than one, the card
 * leaves room for the next one.
 */
@Composable
fun PromoSheet(
    modifier: Modifier,
    posterId: Int?,
    onClose: () -> Any?,
    source: BasketKind,
    promo: Promo,
) {
    val background = promo.backgroundColors.orEmpty().map { Color(it) }
    val brush = if (background.size > 1) Brush.horizontalGradient(background) else Brush.linearGradient(listOf(background.firstOrNull() ?: Color.LightGray, background.firstOrNull() ?: Color.LightGray))
    val uriHandler = LocalUriHandler.current
    val clipboard = LocalClipboardManager.current
    Box(
        modifier = modifier
            .fillMaxWidth(if ((posterId ?: 1) > 1) 0.9f else 1f)
            .padding(horizontal = if (promo.hasPadding) 16.dp else 0.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(brush),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            promo.title?.let {
                Text(it, color = promo.titleColors?.firstOrNull()?.let { c -> Color(c) } ?: Color.Unspecified, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            promo.description?.let {
                Text(it, color = promo.descriptionTextColor?.let { c -> Color(c) } ?: Color.Unspecified, fontSize = 14.sp, modifier = Modifier.padding(top = 4.dp))
            }
            val buttonText = promo.buttonText
            if (promo.buttonType != ButtonType.WITHOUT_BUTTON && promo.buttonType != ButtonType.WITHOUT_CROSS_BUTTON && buttonText != null) {
                Button(
                    onClick = {
                        when (promo.buttonType) {
                            ButtonType.CLIPBOARD -> clipboard.setText(AnnotatedString(buttonText))
                            else -> promo.siteUrl?.let { uriHandler.openUri(it) }
                        }
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = promo.buttonColors?.firstOrNull()?.let { Color(it) } ?: Color.White,
                        contentColor = promo.buttonTextColor?.let { Color(it) } ?: Color.Black,
                    ),
                    modifier = Modifier.padding(top = 12.dp),
                ) {
                    Text(buttonText)
                }
            }
        }
        if (promo.buttonType != ButtonType.WITHOUT_CROSS && promo.buttonType != ButtonType.WITHOUT_CROSS_BUTTON) {
            Text(
                text = "✕",
                color = promo.closeIconColor?.let { Color(it) } ?: Color.Black,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .clip(RoundedCornerShape(50))
                    .background(promo.closeButtonColor?.let { Color(it) } ?: Color.Transparent)
                    .clickable { onClose() }
                    .padding(4.dp),
            )
        }
    }
}
