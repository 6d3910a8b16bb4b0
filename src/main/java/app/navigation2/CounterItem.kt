package app.navigation2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.fastrunkitchen.R

/**
 * A dish row with a counter: the dish [image] (the empty plate while it loads or when it fails,
 * tinted by [imageOption]), its title and details, and the minus, [count] and plus buttons. A
 * disabled button keeps its place but is hidden and ignores taps; a null count shows no number.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CounterItem(
    image: Any?,
    title: String?,
    onClick: () -> Unit,
    onMinus: () -> Unit,
    onPlus: () -> Unit,
    isMinusEnabled: Boolean,
    subtitle: String?,
    count: Int?,
    price: Int?,
    calories: Int?,
    quantity: Int?,
    isPlusEnabled: Boolean,
    imageOption: ColorFilter?,
    label: String?,
) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        GlideImage(
            image, title, Modifier.size(40.dp), colorFilter = imageOption,
            loading = placeholder(R.drawable.img_core_ui_empty_plate), failure = placeholder(R.drawable.img_core_ui_empty_plate),
        )
        Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
            if (title != null) Text(title, fontSize = 15.sp, lineHeight = 18.sp)
            listOfNotNull(subtitle, quantity?.toString(), price?.toString(), calories?.toString(), label)
                .forEach { Text(it, fontSize = 13.sp) }
        }
        Image(
            painterResource(R.drawable.ic_core_ui_minus), null,
            Modifier.alpha(if (isMinusEnabled) 1f else 0f).clickable(enabled = isMinusEnabled, onClick = onMinus),
        )
        if (count != null) Text(count.toString(), Modifier.padding(horizontal = 10.dp), fontSize = 15.sp)
        Image(
            painterResource(R.drawable.ic_core_ui_plus), null,
            Modifier.alpha(if (isPlusEnabled) 1f else 0f).clickable(enabled = isPlusEnabled, onClick = onPlus),
        )
    }
}
