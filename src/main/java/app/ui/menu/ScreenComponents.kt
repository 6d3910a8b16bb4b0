/*
 * Compose building blocks for a menu area: a screen that loads and shows details for a given
 * source, a styled question icon button, an action button, a row of equally wide social-media
 * links that open their URLs, and a modifier that paints a soft shadow behind a shape.
 * SourceScreen drives its content from a ViewModel's state flow, switching between a loading
 * indicator and the details. The other pieces keep no state and take their data and callbacks from
 * the caller.
 */
@file:JvmName("ScreenComponentsFile")

package app.ui.menu

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.loading.LoadingIndicator
import androidx.lifecycle.viewmodel.compose.viewModel
import app.rewards.SocialMedia
import buttons.ButtonContents
import app.ui.compose.ButtonWithIcon
import com.fastrunkitchen.R
import questionanswer.QuestionAnswerViewModel
import questionanswer.QuestionAnswerViewModelFactory
import ui.theme.AppTheme

/**
 * Shows details for source using a ViewModel built by a factory keyed on that source; viewModel()
 * uses the factory only when no instance of this type exists yet in the current
 * ViewModelStoreOwner, so a later call with a different source receives the existing instance.
 */
@Composable
fun SourceScreen(source: String, onBackClick: () -> Unit) {
    val screenSource by lazy { source }

    // Получение ViewModel'а для экрана
    val viewModel: QuestionAnswerViewModel = viewModel(factory = QuestionAnswerViewModelFactory(source))

    // Подписка на состояние экрана на основе StateFlow
    val state by viewModel.state.collectAsState()

    // Обработка кнопки системного "Назад"
    BackHandler(onBack = onBackClick)

    // Основной контейнер
    Box(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .fillMaxSize()
            .defaultMinSize(minHeight = 200.dp)
        // задаёт фон и заполняет весь экран
    ) {

        // Loading takes precedence: while state.loading is true the data is ignored, and once it
        // is false details appear only if data is non-null, otherwise the box shows just its
        // background.
        when {
            // Показать индикатор загрузки
            state.loading -> {
                LoadingIndicator()
            }

            // Иначе — показать детали вопроса
            else -> state.data?.let {
                DetailsContent(it)
            }
        }

    }
}

/**
 * Question-mark icon button with fixed sizes and theme colours; the caller places it through
 * modifier and handles the click.
 */
@Composable
fun QuestionIconButton(
    modifier: Modifier,
    onQuestionClick: () -> Unit
) {
    IconButton(
        icon = R.drawable.ic_core_ui_question_mark,
        modifier = modifier,
        iconSize = 22.dp,
        paddingSize = 5.dp,
        containerColor = AppTheme.colors.tertiary,
        contentColor = AppTheme.colors.secondary,
        onClick = onQuestionClick,
        borderWidth = 0.dp
    )
}

// Кнопка действия с общим содержимым
@Composable
fun ActionButton(onClick: () -> Unit) {
    ButtonWithIcon({ onClick() }, ButtonContents.action)
}

/**
 * Lays links out in one row where each pill has weight 1f, so the width left after the 20dp side
 * padding and the 12dp gaps is split equally, e.g. three items in a 360dp row get (360 - 40 - 24)
 * / 3 ≈ 98.7dp each.
 */
@Composable
fun WeightedRow(items: List<SocialMedia>) {
    // The context is read during composition and used later inside the click lambda to start the
    // activity.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .padding(horizontal=20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        items.forEachIndexed { index, item ->
            if (index != 0) {
                // A gap goes only before items after the first, so n items get n - 1 gaps and an
                // empty list draws an empty row.
                Spacer(modifier = Modifier.width(12.dp))
            }
            // A tap opens the item's URL with an ACTION_VIEW intent, leaving the choice of app to
            // the system.
            Surface(
                shape = CircleShape,
                color = AppTheme.colors.tertiary,
                modifier = Modifier
                    .weight(1f) // <-- МАГИЯ ЗДЕСЬ!
                    .height(47.dp),
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
                    context.startActivity(intent)
                }
            ) {
                Text(
                    text = item.name,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    color = AppTheme.colors.secondary
                )
            }
        }
    }
}



/**
 * Модификатор, добавляющий мягкую тень под блоком.
 * Рисуется на фоне через Paint + Canvas.
 */
fun Modifier.smoothShadow(
    shadowRadius: Dp,
    shape: Shape = DefaultShadowShape
): Modifier = this.drawBehind {
    // The outline is built for the current draw size, so the shadow follows the element's bounds
    // and the given shape.
    val outline = shape.createOutline(size, layoutDirection, this)
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            // With a transparent fill only the shadow layer shows, and the shape body paints
            // nothing of its own.
            color = android.graphics.Color.TRANSPARENT
            // The shadow is centred with zero x and y offset and a blur radius converted to
            // pixels, e.g. 8.dp at density 2.0 gives 16px; its colour is black with alpha 40 of
            // 255, about 16% opacity.
            setShadowLayer(shadowRadius.toPx(), 0f, 0f, android.graphics.Color.argb(40, 0, 0, 0))
        }
        // Drawing happens in drawBehind, so the shadow sits under the element's own content.
        canvas.drawOutline(outline, paint)
    }
}
