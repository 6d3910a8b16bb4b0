package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.QuestionAnswer
import app.rewards.SocialMedia
import ui.theme.AppTheme

/** The page a social-media button (`WeightedRow`) opens: the network's link. */
val SocialMedia.url: String get() = link

/** The label of a social-media button (`WeightedRow`): the network's name, as analytics logs it. */
val SocialMedia.name: String get() = analyticsName

/** The shape `smoothShadow` draws its shadow in when none is given (as `smoothShadowRounded`'s). */
val DefaultShadowShape: Shape = RoundedCornerShape(20.dp)

/**
 * A round icon button: the drawable [icon] at [iconSize], tinted [contentColor], inside
 * [paddingSize] on a [containerColor] circle with a [borderWidth] ring; a click calls [onClick].
 */
@Composable
fun IconButton(
    icon: Int,
    modifier: Modifier,
    iconSize: Dp,
    paddingSize: Dp,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    borderWidth: Dp,
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(containerColor)
            .border(borderWidth, contentColor, CircleShape)
            .clickable(onClick = onClick)
            .padding(paddingSize),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(iconSize), tint = contentColor)
    }
}

/**
 * The loaded answer of the question-and-answer screen (`SourceScreen`): its title, its text and
 * its table (the header row, then the body rows, cells side by side), scrolling as one column.
 */
@Composable
fun DetailsContent(answer: QuestionAnswer) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        answer.title?.let {
            Text(text = it, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = AppTheme.colors.secondary)
        }
        if (answer.body.isNotEmpty()) {
            Text(text = answer.body, fontSize = 14.sp, color = AppTheme.colors.secondary, modifier = Modifier.padding(top = 12.dp))
        }
        val table = answer.table
        if (table.header.isNotEmpty()) {
            AnswerTableRow(table.header, FontWeight.Bold)
        }
        table.rows.forEach { AnswerTableRow(it, FontWeight.Normal) }
    }
}

@Composable
private fun AnswerTableRow(cells: List<String>, weight: FontWeight) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        cells.forEach { cell ->
            Text(text = cell, fontSize = 14.sp, fontWeight = weight, color = AppTheme.colors.secondary, modifier = Modifier.weight(1f))
        }
    }
}
