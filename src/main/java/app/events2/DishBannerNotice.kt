package app.events2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.DishBanner

/** A dish card's banner: its title and text (each when the server sent it) on [background], a packed Compose color. */
@Composable
fun DishBannerNotice(banner: DishBanner, background: Long) {
    Column(
        Modifier.fillMaxWidth().background(Color(background.toULong()), RoundedCornerShape(12.dp)).padding(12.dp)
    ) {
        banner.title?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
        banner.text?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
