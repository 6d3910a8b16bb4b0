/*
 * Collects shared Compose widgets and helpers for order progress, chat message times, catalog
 * super-group banners and a profile dialog, plus banner analytics, phone formatting, delivery-info
 * mapping and remote A/B flag lookups. The A/B helpers each read the first settings snapshot from
 * the provider and pull one key from its abTests, and the two is*Test checks build on them.
 * Catalog banners enter a lazy list through buildCategorySections, which adds a title item and a
 * header item per banner. Order progress is chosen by status type: finished statuses get a single
 * text row, while active ones get a four-segment bar followed by an optional description.
 */
package app.util

import analytics2.AnalyticsHelper as AnalyticsTrackers
import analytics2.logEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ButtonType as BannerActionType
import app.catalog.SuperGroupBanner
import app.catalog.SuperGroupBannerItem
import chat.MessageStatus
import com.fastrunkitchen.R
import kotlinx.coroutines.flow.first
import ui.theme.AppTheme
import domain.DeliveryInfo
import app.discovery.DeliveryType as DeliveryInfoTarget
import app.settings2.Settings as FeatureFlags
import app.settings2.RemoteSettings
import app.markers.OrderPayed as AcceptedOrderStatus
import app.markers.OrderNearby as ArrivedOrderStatus
import app.markers.OrderCanceled as CanceledOrderStatus
import app.markers.OrderCooking as CookingOrderStatus
import app.markers.OrderDone as DeliveredAtOrderStatus
import app.markers.OrderEventBase as FinishedOrderStatus
import app.markers.OrderDelivery as OnTheWayOrderStatus
import app.markers.SealedMarker as OrderStatus
import app.markers.OrderPayWaiting as WaitingOrderStatus
import remote.DeliveryInfoResponse
import app.config.RemoteSettingsImpl as RemoteFeatureFlagsProvider
import app.combo.ModelMapper
import app.onboarding.component.FeatureFactory
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import theme.LocalAppColors
import theme.Palette
import ui.AppButton
import ui.orderStatusDescriptionRes

abstract class AppUtils {

    companion object {
        /**
         * The provider of the main activity's class, which the push handler (ServiceModule's push
         * receiver chain) opens from a notification.
         */
        @JvmField
        val sharedCache = FeatureFactory(10)

        /**
         * True only when the fetched value equals the string "test"; a missing key (null) or any
         * other value gives false, and the call suspends until the settings flow emits.
         */
        suspend fun isNewCatalogTest(provider: RemoteSettings): Boolean {
            return fetchNewCatalog(provider) == "test"
        }

        /**
         * Same rule as isNewCatalogTest, applied to the "collabs" key.
         */
        suspend fun isCollabsTest(provider: RemoteSettings): Boolean {
            return fetchCollabs(provider) == "test"
        }

        fun sendBannerEvent(titleGroup: String, type: String, categoryName: String?) {
            // Each banner event is sent once to both trackers, in this order.
            val trackers = arrayOf(AnalyticsTrackers.primaryAuth, AnalyticsTrackers.secondaryAuth)
            for (tracker in trackers) {
                // The pair list is rebuilt for every tracker. "category_name" is appended only
                // when categoryName is non-null, so ("Pizza", "menu", null) logs two pairs and
                // ("Pizza", "menu", "Hot") logs three.
                val pairs = arrayListOf(
                    "title_group" to titleGroup,
                    "root" to type
                ).also { list ->
                    categoryName?.let { name -> list += "category_name" to name }
                }
                tracker.logEvent("banner", *pairs.toTypedArray())
            }
        }

        fun LazyListScope.buildCategorySections(
            categorizedItems: SuperGroupBanner,
            openMenuCategory: (SuperGroupBanner) -> Unit
        ) {
            // A banner without items adds nothing to the list, not even its title.
            if (categorizedItems.items.isEmpty()) {
                return
            }
            // Wraps the banner in a no-argument lambda so the header's button can report which
            // banner was opened.
            val onOpenCategory = { openMenuCategory(categorizedItems) }
            val id = categorizedItems.id
            // Both item keys embed the banner id, and LazyList keys must be unique within one
            // list. Two banners sharing an id therefore cannot both be added. The contentType
            // values let items of the same kind reuse compositions.
            item(key = "category_name:$id", contentType = "category_name") {
                SuperGroupBannerTitle(categorizedItems)
            }
            item(key = "sg_banners:$id", contentType = "sg_banners") {
                SuperGroupBannerHeader(categorizedItems, onOpenCategory)
            }
        }

        // Formats a 12-character number as "+7 (XXX) XXX-XX-XX"
        fun formatPhoneNumber(phone: String): String {
            // Any other length is returned unchanged, so input that is already formatted passes
            // straight through.
            if (phone.length != 12) {
                return phone
            }

            // The five substrings cover indices 0 to 11 with no gaps. For example, "+71234567890"
            // becomes "+7 (123) 456-78-90". The first two characters are copied as they are, so
            // the prefix is whatever the input holds.
            val countryCode = phone.substring(0, 2)
            val area = phone.substring(2, 5)
            val part1 = phone.substring(5, 8)
            val part2 = phone.substring(8, 10)
            val part3 = phone.substring(10, 12)

            return "$countryCode ($area) $part1-$part2-$part3"
        }

        @Composable
        fun ProfileIconDialogContent(clickYes: () -> Unit, clickNo: () -> Unit) {
            Column(
                Modifier.background(AppTheme.colors.background).fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.profile_edit_icon_dialog_title),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 29.sp
                )
                Text(
                    text = stringResource(R.string.profile_edit_icon_dialog_text),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    lineHeight = 19.sp
                )
                // Both buttons get weight(1f) and split the row evenly around the 10.dp spacer.
                // AppButton takes its arguments by position, so their order must follow its
                // parameter list.
                Row(Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 30.dp)) {
                    AppButton(
                        stringResource(R.string.profile_edit_icon_dialog_yes),
                        clickYes,
                        Modifier.weight(1f),
                        AppTheme.colors.textPrimary,
                        FontWeight.Bold,
                        16.sp,
                        AppTheme.colors.background,
                        0.dp
                    )
                    Spacer(Modifier.width(10.dp))
                    AppButton(
                        stringResource(R.string.profile_edit_icon_dialog_no),
                        clickNo,
                        Modifier.weight(1f),
                        AppTheme.colors.inactive,
                        FontWeight.Bold,
                        16.sp,
                        AppTheme.colors.textPrimary,
                        0.dp
                    )
                }
            }
        }

        @Composable
        fun RoundCheckbox(
            modifier: Modifier = Modifier,
            size: Dp = 24.dp,
            checkColor: Color = LocalAppColors.current.background,
            checkedBackgroundColor: Color = LocalAppColors.current.textPrimary,
            borderColor: Color = LocalAppColors.current.textSecondary,
            checked: Boolean = false,
            enabled: Boolean = true,
            onCheckedChange: (Boolean) -> Unit
        ) {
            // The checkbox holds no state of its own. It draws whatever checked is passed in and
            // reports the flipped value, so the caller must store that value and pass it back for
            // the box to change.
            val backgroundColor = if (checked) checkedBackgroundColor else Color.Transparent
            // clip comes before background and clickable so that both the fill and the touch
            // feedback stay inside the circle. The border is 1.4.dp when unchecked and drops to
            // 0.dp when checked, leaving the filled circle alone.
            val checkboxModifier = modifier
                .size(size)
                .clip(CircleShape)
                .background(backgroundColor, CircleShape)
                .border(if (checked) 0.dp else 1.4.dp, borderColor, CircleShape)
            Box(checkboxModifier.clickable(enabled) { onCheckedChange(!checked) }) {
                // The check mark fades in and out rather than appearing at once, and it is sized
                // to fill the whole box.
                AnimatedVisibility(visible = checked, enter = fadeIn(), exit = fadeOut()) {
                    Icon(
                        Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(size),
                        tint = checkColor
                    )
                }
            }
        }

        @Composable
        fun FinishedOrderStatusRow(status: FinishedOrderStatus) {
            Row {
                // A canceled order tints the indicator with the error colour, and every other
                // finished status uses accent.
                val isCanceled = status is CanceledOrderStatus
                val indicatorColor = if (isCanceled) {
                    LocalAppColors.current.error
                } else {
                    LocalAppColors.current.accent
                }
                Image(
                    painter = painterResource(R.drawable.ic_order_status_indicator),
                    contentDescription = "R.drawable.ic_order_status_indicator",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(indicatorColor)
                )
                // The delivered-at case is tested first because only that type carries a
                // deliveryTime for the format string. The remaining non-canceled statuses fall
                // back to the plain delivered text.
                val text = if (status is DeliveredAtOrderStatus) {
                    stringResource(R.string.order_status_delivered_at, status.deliveryTime)
                } else if (isCanceled) {
                    stringResource(R.string.order_status_canceled)
                } else {
                    stringResource(R.string.order_status_delivered)
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 10.dp),
                    color = LocalAppColors.current.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp
                )
            }
        }

        @Composable
        fun ProgressSegment(
            color: Color,
            width: Int,
            hasStartPadding: Boolean = true,
            brush: Brush? = null,
            brushWidth: Int = 0
        ) {
            // Width is set before the start padding, so the padding eats into the segment. A
            // 80-wide segment with padding shows a 75.dp bar, while the first segment (no padding)
            // shows all 80.
            Box(
                Modifier
                    .width(width.dp)
                    .padding(start = if (hasStartPadding) 5.dp else 0.dp)
                    .height(3.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(color)
            ) {
                // The optional brush fills a second box laid from the left edge over the base
                // colour. It is clipped to the same rounded shape, which shows how far the segment
                // has progressed.
                if (brush != null) {
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .width(brushWidth.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(brush)
                    )
                }
            }
        }

        @Composable
        fun OrderStatusBar(segmentWidth: Int, status: OrderStatus) {
            Row {
                // The four segments fill by status. Waiting gives warning, inactive, inactive.
                // Accepted gives accent, inactive, inactive. Cooking gives accent, accent,
                // inactive. Every other status, including on-the-way and arrived, gives three
                // accent segments. The fourth segment always has the inactive base.
                val isWaiting = status is WaitingOrderStatus
                val firstColor = if (isWaiting) {
                    LocalAppColors.current.warning
                } else {
                    LocalAppColors.current.accent
                }
                ProgressSegment(firstColor, segmentWidth, hasStartPadding = false)
                val isAccepted = status is AcceptedOrderStatus
                val secondColor = if (isAccepted || isWaiting) {
                    LocalAppColors.current.inactive
                } else {
                    LocalAppColors.current.accent
                }
                ProgressSegment(secondColor, segmentWidth)
                val thirdColor = if (isAccepted || status is CookingOrderStatus || isWaiting) {
                    LocalAppColors.current.inactive
                } else {
                    LocalAppColors.current.accent
                }
                ProgressSegment(thirdColor, segmentWidth)
                val lastColor = AppTheme.colors.inactive
                val isOnTheWay = status is OnTheWayOrderStatus
                // On-the-way paints a flat accent gradient over half the last segment, so a width
                // of 80 gives 40. Arrived paints an accent-yellow-white gradient over the whole
                // segment. Any other status gets no overlay and a width of 0.
                val brush = if (isOnTheWay) {
                    Brush.horizontalGradient(listOf(AppTheme.colors.accent, AppTheme.colors.accent))
                } else if (status is ArrivedOrderStatus) {
                    Brush.horizontalGradient(listOf(AppTheme.colors.accent, Color.Yellow, Color.White))
                } else {
                    null
                }
                val brushWidth = if (isOnTheWay) {
                    segmentWidth / 2
                } else if (status is ArrivedOrderStatus) {
                    segmentWidth
                } else {
                    0
                }
                ProgressSegment(lastColor, segmentWidth, brush = brush, brushWidth = brushWidth)
            }
        }

        @Composable
        fun OrderStatusProgress(status: OrderStatus) {
            // Takes 40 off for the column's 20.dp padding on each side, then splits the rest into
            // four segments. A 360dp screen gives (360 - 40) / 4 = 80. Integer division drops any
            // remainder.
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            // remember has no key here, so the width is worked out on the first composition and
            // kept for as long as this call stays in the composition.
            val segmentWidth = remember { (screenWidthDp - 40) / 4 }
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                // Finished statuses replace the bar and the description with a single summary row.
                // The description text appears only when orderStatusDescriptionRes returns a
                // non-null value for the status.
                if (status is FinishedOrderStatus) {
                    FinishedOrderStatusRow(status)
                } else {
                    OrderStatusBar(segmentWidth, status)
                    val descriptionRes = orderStatusDescriptionRes(status)
                    if (descriptionRes != null) {
                        OrderStatusDescription(descriptionRes.toInt())
                    }
                }
            }
        }

        /**
         * A status ring of [size] dp with a [width] dp stroke: while [enabled] it is in the accent
         * colour and pulses once every [durationMillis]; otherwise it stays still in the inactive
         * colour.
         */
        @Composable
        fun StatusIcon(durationMillis: Long, size: Int, enabled: Boolean, modifier: Modifier, width: Int) {
            val pulse = rememberInfiniteTransition(label = "StatusIcon")
            // While enabled, the alpha swings from 1 to 0.3 and back, reversing each
            // durationMillis. When disabled, the start and target are both 1, so the transition
            // runs but the value never changes. durationMillis is converted to Int for tween.
            val alpha by pulse.animateFloat(
                initialValue = 1f,
                targetValue = if (enabled) 0.3f else 1f,
                animationSpec = infiniteRepeatable(tween(durationMillis.toInt()), RepeatMode.Reverse),
                label = "StatusIconAlpha"
            )
            val color = if (enabled) LocalAppColors.current.accent else LocalAppColors.current.inactive
            Canvas(modifier.size(size.dp)) {
                // The alpha is applied to the chosen colour on every frame. The stroke width is
                // converted from dp to pixels inside the draw scope.
                drawCircle(color.copy(alpha = alpha), style = Stroke(width.dp.toPx()))
            }
        }

        @Composable
        fun OrderStatusDescription(textRes: Int) {
            Text(
                text = stringResource(textRes),
                modifier = Modifier.padding(top = 14.dp),
                color = LocalAppColors.current.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        }

        @Composable
        fun BannerButton(
            modifier: Modifier,
            text: String,
            onClick: () -> Unit,
            textColor: Color = LocalAppColors.current.textPrimary,
            backgroundColor: Color = LocalAppColors.current.background,
            fontWeight: FontWeight = FontWeight.Bold,
            contentPadding: PaddingValues = PaddingValues(10.dp),
            iconRes: Int? = null
        ) {
            // The whole pill shape is clickable through Surface, not only the text.
            Surface(
                onClick = { onClick() },
                modifier = modifier,
                shape = CircleShape,
                color = backgroundColor
            ) {
                Row(
                    Modifier.padding(contentPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = text, color = textColor, fontWeight = fontWeight)
                    // The optional icon sits after the text and takes the same tint as the text.
                    if (iconRes != null) {
                        Icon(painterResource(iconRes), contentDescription = null, tint = textColor)
                    }
                }
            }
        }

        @Composable
        fun MessageTime(
            modifier: Modifier,
            time: String,
            isIncoming: Boolean,
            status: MessageStatus?,
            onTextLayout: () -> Unit = {}
        ) {
            // The time is shown for every message. Status icons appear only for outgoing messages,
            // so incoming ones never show a delivery mark.
            Row(modifier) {
                Text(
                    text = time,
                    color = AppTheme.colors.textSecondary,
                    fontSize = 10.sp,
                    lineHeight = 12.sp,
                    onTextLayout = { onTextLayout() }
                )
                if (!isIncoming) {
                    // SENT and ERROR each have their own icon. Every other value, including READ
                    // and null, shows the delivered icon.
                    val iconRes = when (status) {
                        MessageStatus.SENT -> R.drawable.ic_chat_message_send
                        MessageStatus.ERROR -> R.drawable.ic_core_ui_circle
                        else -> R.drawable.ic_chat_message_delivered
                    }
                    // The colour is chosen apart from the icon: READ turns the delivered icon
                    // accent, ERROR turns the circle red, and every other case stays secondary.
                    val iconColor = when (status) {
                        MessageStatus.ERROR -> AppTheme.colors.error
                        MessageStatus.READ -> AppTheme.colors.accent
                        else -> AppTheme.colors.textSecondary
                    }
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(iconColor)
                    )
                }
            }
        }

        @Composable
        fun LazyItemScope.SuperGroupBannerHeader(banner: SuperGroupBanner, onButtonClick: () -> Unit) {
            val backgroundColor = banner.background
            // A null background falls back to transparent. animateItem needs the LazyItemScope
            // receiver, which is why this composable and the title are scope extensions.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(if (backgroundColor != null) Color(backgroundColor) else Color.Transparent)
                    .animateItem()
            ) {
                Spacer(Modifier.size(31.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) {
                        SuperGroupTitle(
                            banner.title,
                            Color(banner.titleColor)
                        )
                    }
                    val buttonText = banner.buttonText
                    // The button is left out when its text is null or empty. When shown, its
                    // background falls back to the palette default if the banner gives no colour,
                    // and a click calls the handler passed in from buildCategorySections.
                    if (!buttonText.isNullOrEmpty()) {
                        val buttonColor = banner.buttonBackgroundColor
                        BannerButton(
                            Modifier.padding(end = 25.dp),
                            buttonText,
                            { onButtonClick() },
                            Palette.BannerButtonText,
                            if (buttonColor != null) Color(buttonColor) else Palette.BannerButtonBackground,
                            FontWeight(600),
                            PaddingValues(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 10.dp),
                            R.drawable.ic_core_ui_schevron_right
                        )
                    }
                }
                // The subtitle line is left out entirely when its text is empty, rather than
                // taking up blank space.
                if (banner.subtitle.isNotEmpty()) {
                    Text(
                        text = banner.subtitle,
                        modifier = Modifier.padding(start = 20.dp),
                        color = Color(banner.descriptionColor),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp
                    )
                }
            }
        }

        @Composable
        fun LazyItemScope.SuperGroupBannerTitle(banner: SuperGroupBanner) {
            // Unlike the header, the title always uses the theme's primary text colour rather than
            // a colour from the banner.
            Column(Modifier.fillMaxWidth().animateItem()) {
                SuperGroupTitle(
                    banner.title,
                    LocalAppColors.current.textPrimary
                )
            }
        }

        @OptIn(ExperimentalGlideComposeApi::class)
        @Composable
        fun RowScope.SuperGroupBannerCard(banner: SuperGroupBannerItem, isCompact: Boolean, onClick: () -> Unit) {
            // The brush is rebuilt only when the backgroundColors list changes, not on every
            // recomposition.
            val brush = remember(banner.backgroundColors) {
                val colors = banner.backgroundColors
                // A single color is repeated because a gradient needs at least two
                val gradientColors: List<Color> = if (colors.size == 1) {
                    val list = colors.map { Color(ModelMapper.parseColor(it)) }.toMutableList()
                    list.add(list.last())
                    list
                } else if (colors.isEmpty()) {
                    listOf(Color.Transparent, Color.Transparent)
                } else {
                    colors.map { Color(ModelMapper.parseColor(it)) }
                }
                Brush.verticalGradient(gradientColors)
            }
            // The outer box is not clipped, so the badges row can reach above the rounded card.
            // Only the inner box clips to the 20.dp corners.
            Box(Modifier.weight(1f)) {
                Box(
                    Modifier
                        .height(if (isCompact) 164.dp else 204.dp)
                        .clip(RoundedCornerShape(20.dp))
                ) {
                    // The gradient is drawn behind a full-size spacer that also takes the card's
                    // clicks. The column laid over it holds the text, the button and the image.
                    Spacer(
                        Modifier
                            .fillMaxSize()
                            .drawBehind { drawRect(brush) }
                            .clickable { onClick() }
                    )
                    Column {
                        Text(
                            text = banner.title,
                            modifier = Modifier
                                .padding(horizontal = 14.dp)
                                .padding(top = 12.dp),
                            color = Color(banner.titleColor),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = if (!isCompact) 19.sp else 16.sp
                        )
                        Spacer(Modifier.size(10.dp))
                        // The inline button shows only for APPLICATION banners with non-empty
                        // text. It calls the same onClick as the card itself.
                        if (banner.buttonText.isNotEmpty() && banner.buttonType == BannerActionType.APPLICATION) {
                            BannerButton(
                                Modifier.padding(horizontal = 10.dp),
                                banner.buttonText,
                                { onClick() },
                                Color(banner.buttonTextColor),
                                Color(banner.buttonColor)
                            )
                        }
                        // Compact cards inset the image by 10.dp on the sides and bottom.
                        // Full-size cards let it fill to the edges.
                        GlideImage(
                            banner.foregroundImage,
                            null,
                            Modifier
                                .padding(horizontal = if (isCompact) 10.dp else 0.dp)
                                .padding(bottom = if (isCompact) 10.dp else 0.dp)
                                .fillMaxSize()
                        )
                    }
                }
                val badges = banner.badges
                if (badges.isNotEmpty()) {
                    // Badges line up at the top-right corner, shifted 9.dp upward so they overlap
                    // the card's top edge.
                    Row(
                        Modifier
                            .align(Alignment.TopEnd)
                            .offset(0.dp, (-9).dp)
                    ) {
                        badges.forEachIndexed { index, badge ->
                            SuperGroupBadgeLabel(
                                badge.text,
                                badge.textColor,
                                badge.backgroundColor
                            )
                            // A 2.dp gap goes between badges but not after the last one, so three
                            // badges get two gaps.
                            if (index != badges.size - 1) {
                                Spacer(Modifier.width(2.dp))
                            }
                        }
                    }
                }
            }
        }

        fun toDeliveryInfo(api: DeliveryInfoResponse): DeliveryInfo {
            // selfPickup is negated, so the first DeliveryInfo argument is true for delivery and
            // false for pickup.
            val isNotSelfPickup = !api.selfPickup
            val street = api.street.orEmpty()
            val home = api.home
            val note = api.note
            val cafeId = api.cafeId
            // cafeId is matched against the enum names regardless of case. A null or unknown id
            // falls back to BONUSES.
            val cafe = DeliveryInfoTarget.entries
                .firstOrNull { it.name.equals(cafeId, ignoreCase = true) }
                ?: DeliveryInfoTarget.BONUSES
            // A null payment method becomes an empty string, and a null street is handled the same
            // way above. home and note are passed through unchanged.
            val paymentMethod = api.paymentMethod ?: ""
            // DeliveryInfo is built by position, so this argument order must match its
            // constructor.
            return DeliveryInfo(isNotSelfPickup, street, home, note, paymentMethod, cafe)
        }

        @JvmStatic
        suspend fun fetchMathPercent(provider: RemoteSettings): Any? {
            // The cast requires the RemoteSettingsImpl implementation, and any other
            // RemoteSettings throws ClassCastException here. first() suspends until the flow
            // emits, then takes only that first snapshot.
            val flow = (provider as RemoteFeatureFlagsProvider).observeSettings()
            val flags = flow.first() as FeatureFlags
            // Returns the raw value under "math_percent", or null when the key is absent. The type
            // is Any?, so callers must check it themselves.
            return flags.abTests["math_percent"]
        }

        @JvmStatic
        suspend fun fetchNewWidgetPl(provider: RemoteSettings): Any? {
            // Same cast and first-snapshot read as fetchMathPercent, for the "new_widget_pl" key.
            val flow = (provider as RemoteFeatureFlagsProvider).observeSettings()
            val flags = flow.first() as FeatureFlags
            return flags.abTests["new_widget_pl"]
        }

        @JvmStatic
        suspend fun fetchNewCatalog(provider: RemoteSettings): Any? {
            // Same read pattern, for the "new_catalog" key that isNewCatalogTest compares with
            // "test".
            val flow = (provider as RemoteFeatureFlagsProvider).observeSettings()
            val flags = flow.first() as FeatureFlags
            return flags.abTests["new_catalog"]
        }

        @JvmStatic
        suspend fun fetchCollabs(provider: RemoteSettings): Any? {
            // Same read pattern, for the "collabs" key that isCollabsTest compares with "test".
            val flow = (provider as RemoteFeatureFlagsProvider).observeSettings()
            val flags = flow.first() as FeatureFlags
            return flags.abTests["collabs"]
        }

    }
}
