package app.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fastrunkitchen.R
import ui.theme.AppTheme

@Composable
fun FeedbackDialog(
    title: String,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    onClose: () -> Unit
) {
    val cornerRadius = 20.dp

    // Padding comes first, so the shadow and background are drawn inside the 20.dp inset. That
    // leaves room around the block for the blur. The shadow modifier sits before background, so it
    // is drawn beneath it.
    Column(
        modifier = Modifier

            .padding(20.dp)
            .fillMaxWidth()
            .smoothShadowRounded(cornerRadius, shape = RoundedCornerShape(cornerRadius))
            .background(AppTheme.colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Заголовок диалогового окна
        Text(
            text = title,
            color = AppTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            modifier = Modifier.padding(20.dp)
        )

        // Строка с кнопками
        Row(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Кнопка лайка
            Box(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.tertiary,
                        shape = CircleShape

                    )
                    .weight(1f)
                    .height(42.dp)
                    .clickable { onLike() }
            ) {
                Text(
                    text = "👍",
                    fontSize = 16.sp,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            // Like and dislike share the width left after the fixed 42.dp close button and two
            // 10.dp spacers.
            Spacer(modifier = Modifier.width(10.dp))

            // Кнопка дизлайка
            Box(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.tertiary,
                        shape = CircleShape
                    )
                    .weight(1f)
                    .height(42.dp)
                    .clickable { onDislike() }
            ) {
                Text(
                    text = "👎",
                    fontSize = 16.sp,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            Spacer(modifier = Modifier.width(10.dp))


            // Кнопка выхода
            Box(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.tertiary,
                        shape = CircleShape,

                    )
                    .size(42.dp)
                    .clickable (onClick = onClose)
            ) {
                // Иконка крестика в кнопке закрытия
                Image(
                    painter = painterResource(R.drawable.ic_core_ui_cross),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp).align(Alignment.Center)
                )
            }
        }
    }
}
