package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.Column as MenuColumn
import app.catalog.MenuItem
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import coroutines.DefaultCoroutineDispatchers
import feedback.ui.model.BadgeUiProxy
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import javax.inject.Provider
import ui.theme.AppTheme

/**
 * Unscoped providers that the components wrap in a scoped (double-checked) provider, and the
 * menu lists' category blocks.
 */
object Providers {

    /** Makes the app's coroutine dispatchers, read through LazyResourceSource. */
    @JvmField
    val RESOURCE_PROVIDER: Provider<Any> = Provider { DefaultCoroutineDispatchers() }

    /** Makes an HTTP client on the OkHttp engine, configured by [config]. */
    @JvmStatic
    fun create(config: HttpClientConfig<OkHttpConfig>.() -> Unit): HttpClient = HttpClient(OkHttp, config)

    /**
     * The rows of a menu category: its title when the menu has several categories ([showTitle];
     * a tap on it goes to [onHeaderClick]), then its dishes, [columnCount] to a row, each followed
     * by the dishes recommended with it. A dish's tap gives (dish id, category title) to
     * [onDishClick], its price button (dish, null) to [onPriceClick]; a recommended dish's tap
     * gives (it, the recommendations) to [onRecommendationClick], its price (it, null) to
     * [onRecommendationPriceClick], its removal (its id, category title) to
     * [onRecommendationRemoveClick]. [isNewBadges] shows the badges with their emoji.
     */
    @JvmStatic
    fun renderColumn(
        scope: LazyListScope,
        column: MenuColumn,
        onPriceClick: (Any?, Any?) -> Unit,
        onDishClick: (Any?, Any?) -> Unit,
        onRecommendationClick: (Any?, Any?) -> Unit,
        onRecommendationPriceClick: (Any?, Any?) -> Unit,
        onRecommendationRemoveClick: (Any?, Any?) -> Unit,
        showTitle: Boolean,
        columnCount: Int,
        isNewBadges: Boolean,
        onHeaderClick: (() -> Unit)?,
    ) {
        val title = column.getTitle()
        if (showTitle) {
            scope.item(key = "column_title:" + column.getId()) {
                Text(
                    text = title,
                    modifier = Modifier
                        .clickable(enabled = onHeaderClick != null) { onHeaderClick?.invoke() }
                        .padding(start = 20.dp, end = 20.dp, top = 24.dp, bottom = 12.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        for (row in column.items.flatten().chunked(columnCount.coerceAtLeast(1))) {
            scope.item(key = "column_row:" + column.getId() + ":" + row.first().id) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    for (dish in row) {
                        MenuDishCard(
                            dish,
                            isNewBadges,
                            Modifier.weight(1f),
                            onClick = { onDishClick(dish.id, title) },
                            onPriceClick = { onPriceClick(dish, null) },
                        )
                    }
                    // A short last row keeps the cells as wide as in the full rows.
                    repeat(columnCount - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
            for (dish in row.filter { it.recommendations.isNotEmpty() }) {
                scope.item(key = "column_recommendations:" + column.getId() + ":" + dish.id) {
                    Column(Modifier.padding(vertical = 6.dp)) {
                        dish.recommendationsTitle?.let {
                            Text(it, Modifier.padding(horizontal = 20.dp), color = AppTheme.colors.textSecondary, fontSize = 14.sp)
                        }
                        LazyRow(contentPadding = PaddingValues(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            items(dish.recommendations, key = { it.id }) { recommended ->
                                Column(Modifier.width(120.dp)) {
                                    MenuDishCard(
                                        recommended,
                                        isNewBadges,
                                        Modifier,
                                        onClick = { onRecommendationClick(recommended, dish.recommendations) },
                                        onPriceClick = { onRecommendationPriceClick(recommended, null) },
                                    )
                                    Text(
                                        "✕",
                                        Modifier.clickable { onRecommendationRemoveClick(recommended.id, title) }.padding(4.dp),
                                        color = AppTheme.colors.textSecondary,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** A full-width action button at the bottom of a screen, titled [text]; a tap calls [onClick]. */
    @Composable
    @JvmStatic
    fun ActionButton(text: String, onClick: () -> Unit) {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
            Text(text)
        }
    }

    /** The line under a menu block: [subtitle], unless it is blank. */
    @JvmStatic
    fun renderSubtitle(scope: LazyListScope, subtitle: String?) {
        if (subtitle.isNullOrBlank()) return
        scope.item {
            Text(
                subtitle,
                Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                color = AppTheme.colors.textSecondary,
                fontSize = 13.sp,
            )
        }
    }
}

/** A dish of a menu list: image, badges, name and its price button (disabled dishes show why). */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun MenuDishCard(dish: MenuItem, isNewBadges: Boolean, modifier: Modifier, onClick: () -> Unit, onPriceClick: () -> Unit) {
    Column(modifier.clickable(onClick = onClick)) {
        GlideImage(
            model = dish.imageUrl,
            contentDescription = dish.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(top = 6.dp)) {
            for (badge in dish.badges.filterIsInstance<BadgeUiProxy>().filter { it.showInMenu }) {
                Text(
                    text = if (isNewBadges && badge.emoji != null) badge.emoji + " " + badge.text else badge.text,
                    modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(Color(badge.color)).padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                )
            }
        }
        Text(dish.name, color = AppTheme.colors.textPrimary, fontSize = 14.sp, maxLines = 2)
        val button = dish.button
        val enabled = !button.isDisabled && !dish.disable
        Text(
            text = if (button.isDisabled) button.disabledText.orEmpty() else "${button.price} ₽",
            modifier = Modifier
                .padding(top = 6.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(if (enabled) AppTheme.colors.accent else AppTheme.colors.inactive)
                .clickable(enabled = enabled, onClick = onPriceClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Medium,
        )
    }
}
