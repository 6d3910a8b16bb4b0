package app.util

import analytics.AnalyticsTrackers
import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import app.device.EmulatorDetector
import android.os.Debug
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import banners.BannerActionType
import app.catalog.SuperGroupBanner
import app.catalog.SuperGroupBannerItem
import chat.MessageStatus
import com.fastrunkitchen.R
import com.google.android.gms.internal.measurement.m4_2
import ui.theme.AppTheme
import domain.DeliveryInfo
import domain.DeliveryInfoTarget
import featureflags.FeatureFlags
import featureflags.FeatureFlagsProvider
import gi.q0_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Scanner
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import orderstatus.AcceptedOrderStatus
import orderstatus.ArrivedOrderStatus
import orderstatus.CanceledOrderStatus
import orderstatus.CookingOrderStatus
import orderstatus.DeliveredAtOrderStatus
import orderstatus.FinishedOrderStatus
import orderstatus.OnTheWayOrderStatus
import orderstatus.OrderStatus
import orderstatus.WaitingOrderStatus
import remote.DeliveryInfoResponse
import remoteconfig.RemoteFeatureFlagsProvider
import theme.LocalAppColors
import theme.Palette
import ui.AppButton
import ui.orderStatusDescriptionRes

abstract class AppUtils {

    fun <T> runCatching(defaultValue: T, block: () -> T): T {
        // Any Throwable from block, including a CancellationException, yields defaultValue; a
        // failure while logging is caught as well, so nothing escapes this call.
        return kotlin.runCatching { block() }.getOrElse { exception ->
            try {
                m7.b_2.a.d(u6.b0_2.a, "Galvenor caught unhandled error", exception)
            } catch (e: Throwable) {
                println(e.message)
            }
            defaultValue
        }
    }

    fun runCatching(block: () -> Unit) {
        // Unit serves as the default, so a failing block just returns.
        runCatching(Unit, block)
    }

    suspend fun <T> runCatchingSuspending(block: suspend () -> T, defaultValue: (Throwable) -> T): T {
        // Cancellation of block is caught like any other exception and handed to defaultValue,
        // which decides the result.
        return kotlin.runCatching { block() }.getOrElse { exception ->
            try {
                m7.b_2.a.d(u6.b0_2.a, "Galvenor caught unhandled error", exception)
            } catch (e: Throwable) {
                println(e.message)
            }
            defaultValue(exception)
        }
    }

    companion object {
        @JvmField
        val HEX_DIGITS: CharArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        @JvmField
        val jmCache = jm.a_2(10)

        @JvmField
        val ioDispatcherHolder = fj.c0_2()

        @JvmField
        val mainDispatcherHolder = fj.d0_2()

        @JvmField
        val spacingSmall = i6.h_2(1, 2, 0)

        @JvmField
        val spacingMedium = i6.h_2(3, 4, 1)

        @JvmField
        val spacingLarge = i6.h_2(4, 5, 2)

        @JvmField
        val spacingXLarge = i6.h_2(6, 7, 3)

        @JvmField
        val spacingXXLarge = i6.h_2(7, 8, 4)

        @JvmField
        val spacingHuge = i6.h_2(8, 9, 5)

        @JvmField
        val spacingMax = i6.h_2(11, 12, 6)

        @JvmField
        val infiniteDpMin = AnimationVector1D(Float.POSITIVE_INFINITY)

        @JvmField
        val infiniteDpSize2 = AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        val infiniteDpSize3 =
            AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        val infiniteDpSize4 = AnimationVector4D(
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY
        )

        @JvmField
        val negativeInfiniteDpMin = AnimationVector1D(Float.NEGATIVE_INFINITY)

        @JvmField
        val negativeInfiniteDpSize2 = AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        @JvmField
        val negativeInfiniteDpSize3 =
            AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        @JvmField
        val negativeInfiniteDpSize4 = AnimationVector4D(
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
        )

        @JvmField
        val EMPTY_ARRAY: Array<y0.q_2> = arrayOf()

        fun getDeviceState(): Int {
            // Each condition sets its own bit, so the result is a bitmask: 1 emulator, 2 rooted, 4
            // debugger. A rooted emulator with no debugger gives 3.
            val emulator = if (EmulatorDetector.isEmulator()) 1 else 0
            val rooted = if (EmulatorDetector.isRooted()) 2 else 0
            val debugging = if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) 4 else 0
            return emulator or rooted or debugging
        }

        fun getCrashlyticsMappingFileId(context: Context): String? {
            val resId = getResourceIdentifier(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
            // The current key is tried first and the older key only when it resolves to 0; null
            // means neither exists.
            val mappingFileId = if (resId == 0) {
                getResourceIdentifier(context, "com.crashlytics.android.build_id", "string")
            } else {
                resId
            }
            return if (mappingFileId != 0) context.resources.getString(mappingFileId) else null
        }

        fun getResourceIdentifier(context: Context, key: String, type: String): Int {
            val resources = context.resources
            val icon = context.applicationContext.applicationInfo.icon
            // The resource package is taken from the app icon, because it can differ from the
            // package name. A framework icon resolves to "android", so the app's own package is
            // used instead, as it is when the icon is missing or cannot be found.
            val resourcePackageName = if (icon > 0) {
                try {
                    context.resources.getResourcePackageName(icon).let {
                        if ("android" == it) context.packageName else it
                    }
                } catch (e: Resources.NotFoundException) {
                    context.packageName
                }
            } else {
                context.packageName
            }
            // Returns 0 when no resource with this name and type exists.
            return resources.getIdentifier(key, type, resourcePackageName)
        }

        fun bytesToHex(bytes: ByteArray): String {
            // Two lowercase hex characters per byte, high nibble first; an empty array gives an
            // empty string.
            val hexChars = CharArray(bytes.size * 2)
            for (i in bytes.indices) {
                // Masking with 255 treats the byte as unsigned, so -1 becomes 255 and prints as
                // "ff" rather than indexing with a negative value.
                val value = bytes[i].toInt() and 255
                hexChars[i * 2] = HEX_DIGITS[value ushr 4]
                hexChars[(i * 2) + 1] = HEX_DIGITS[value and 15]
            }
            return String(hexChars)
        }

        suspend fun isNewCatalogTest(provider: FeatureFlagsProvider): Boolean {
            // True only when the flag value is the string "test"; a missing flag or any other
            // value gives false.
            return fetchNewCatalog(provider) == "test"
        }

        fun q0_2.isNoValue(): Boolean {
            return b() == null
        }

        suspend fun isCollabsTest(provider: FeatureFlagsProvider): Boolean {
            return fetchCollabs(provider) == "test"
        }

        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        fun rememberOverscrollEffect(): OverscrollEffect {
            val context = LocalContext.current
            val config = LocalOverscrollConfiguration.current
            return if (config != null) {
                // Remembered per context and configuration, so a new effect is built only when
                // either changes.
                remember(context, config) { r0.k_2(context, config) }
            } else {
                r0.b2_2.a
            }
        }

        fun sendBannerEvent(titleGroup: String, type: String, categoryName: String?) {
            // The same event goes to both trackers; the category name is sent only when it is
            // non-null.
            val trackers = arrayOf(AnalyticsTrackers.primary, AnalyticsTrackers.secondary)
            for (tracker in trackers) {
                val pairs = arrayListOf(
                    "title_group" to titleGroup,
                    "root" to type
                ).also { list ->
                    categoryName?.let { name -> list += "category_name" to name }
                }
                tracker.logEvent("banner", *pairs.toTypedArray())
            }
        }

        fun sha1Hex(value: String): String {
            // Kotlin encodes the string as UTF-8. The result is 40 hex characters, or the empty
            // string when SHA-1 is unavailable.
            val bytes = value.toByteArray()
            val md = try {
                MessageDigest.getInstance("SHA-1")
            } catch (e: NoSuchAlgorithmException) {
                Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", e)
                return ""
            }
            md.update(bytes)
            return bytesToHex(md.digest())
        }

        fun startUndispatchedOrReturn(
            coroutine: qk.v_2,
            receiver: qk.v_2,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            val result = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                lk.u_2(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // The block has already returned without suspending, so its result is handed to the
            // coroutine as completion; only a state that is neither the waiting marker nor the
            // exception wrapper is unboxed and returned.
            val state = coroutine.b0(result)
            // The coroutine is still waiting for its children
            if (state === x.d_2.k) {
                return COROUTINE_SUSPENDED
            }
            if (state is lk.u_2) {
                throw state.a
            }
            return x.d_2.Q(state)
        }

        fun readStream(stream: FileInputStream): String {
            // The "\\A" delimiter matches only the start of input, so next() returns everything
            // left in the stream as one token; an empty stream gives "". Closing the stream stays
            // with the caller.
            return Scanner(stream).useDelimiter("\\A").let {
                if (it.hasNext()) it.next() else ""
            }
        }

        fun LazyListScope.buildCategorySections(
            categorizedItems: SuperGroupBanner,
            openMenuCategory: (SuperGroupBanner) -> Unit
        ) {
            // A banner with no items adds no rows at all, not even its title.
            if (categorizedItems.items.isEmpty()) {
                return
            }
            val onOpenCategory = { openMenuCategory(categorizedItems) }
            val id = categorizedItems.id
            // Keys include the banner id, so sections for different banners never share a key; two
            // banners with the same id would produce duplicate keys, which a lazy list rejects.
            item(key = "category_name:$id", contentType = "category_name") {
                SuperGroupBannerTitle(categorizedItems)
            }
            item(key = "sg_banners:$id", contentType = "sg_banners") {
                SuperGroupBannerHeader(categorizedItems, onOpenCategory)
            }
        }

        // Formats a 12-character number as "+7 (XXX) XXX-XX-XX"
        fun formatPhoneNumber(phone: String): String {
            if (phone.length != 12) {
                return phone
            }

            // The first two characters are kept together as the country part. "+79991234567"
            // becomes "+7 (999) 123-45-67"; any other length is returned unchanged.
            val countryCode = phone.substring(0, 2)
            val area = phone.substring(2, 5)
            val part1 = phone.substring(5, 8)
            val part2 = phone.substring(8, 10)
            val part3 = phone.substring(10, 12)

            return "$countryCode ($area) $part1-$part2-$part3"
        }

        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            return try {
                // Passing false loads the class without running its static initializers, so
                // checking for a class has no side effects.
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        suspend fun withContextUndispatched(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: Function2<Any?, Any?, Any?>
        ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldValue = qk.c0_2.c(context, countOrElement)
            // The previous thread-context value is restored in finally, so it is put back whether
            // the block returns, suspends or throws.
            try {
                block.invoke(value, pk.m0_2(continuation, context))
            } finally {
                qk.c0_2.a(context, oldValue)
            }
        }

        fun createFloatAnimatable(initialValue: Float) =
            Animatable(initialValue, Float.VectorConverter, 0.01f)

        fun newCancellationException(message: String, cause: Throwable?): CancellationException {
            val exception = CancellationException(message)
            // This CancellationException has no constructor taking a cause, so the cause is
            // attached afterwards; a null cause is allowed.
            exception.initCause(cause)
            return exception
        }

        @Composable
        fun ProfileIconDialogContent(clickYes: () -> Unit, clickNo: () -> Unit) {
            Column(
                androidx.compose.foundation.layout.a_2.s(Modifier.background(AppTheme.colors.background))
            ) {
                Text(
                    text = stringResource(R.string.profile_edit_icon_dialog_title),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 24.sp,
                    fontWeight = b3.n_2.g,
                    lineHeight = 29.sp
                )
                Text(
                    text = stringResource(R.string.profile_edit_icon_dialog_text),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    lineHeight = 19.sp
                )
                // Both buttons take weight 1f, so they split the row width equally around the 10dp
                // gap.
                Row(Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 30.dp)) {
                    AppButton(
                        stringResource(R.string.profile_edit_icon_dialog_yes),
                        clickYes,
                        Modifier.weight(1f),
                        AppTheme.colors.textPrimary,
                        b3.n_2.g,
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
                        b3.n_2.g,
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
            val backgroundColor = if (checked) checkedBackgroundColor else b2.t_2.g
            // Clipping before the background and border keeps the click ripple inside the circle;
            // the border is dropped when checked so the filled circle has no outline.
            val checkboxModifier = modifier
                .size(size)
                .clip(CircleShape)
                .background(backgroundColor, CircleShape)
                .border(if (checked) 0.dp else 1.4.dp, borderColor, CircleShape)
            // The checkbox holds no state of its own: a click reports the opposite of the current
            // checked value and the caller must pass it back in.
            Box(m4_2.m1(checkboxModifier, enabled, { onCheckedChange(!checked) }, 2)) {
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
                // Delivered-at is tested before canceled, so a status matching both would show the
                // delivery time.
                val text = if (status is DeliveredAtOrderStatus) {
                    stringResource(R.string.order_status_delivered_at, status.deliveredAt)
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
                    fontWeight = b3.n_2.g,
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
            // The width is set before the padding, so the start padding eats into the segment
            // rather than widening it. With width 80 and start padding, the visible bar is 75dp
            // and the row still totals four segment widths.
            Box(
                Modifier
                    .width(width.dp)
                    .padding(start = if (hasStartPadding) 5.dp else 0.dp)
                    .height(3.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(color)
            ) {
                if (brush != null) {
                    // The brush overlay starts at the bar's left edge and covers brushWidth dp of
                    // it; with zero width nothing of it is visible.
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
            // Four segments fill left to right by status. Waiting shows only the first, in the
            // warning color; accepted shows the first; cooking shows two; any later status shows
            // three, and the fourth gets a half-width gradient on the way and a full-width one on
            // arrival.
            Row {
                val isWaiting = status is WaitingOrderStatus
                val firstColor = if (isWaiting) {
                    LocalAppColors.current.warning
                } else {
                    LocalAppColors.current.accent
                }
                // Only the first segment has no start padding, so the bar begins flush with the
                // column edge.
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
                val brush = if (isOnTheWay) {
                    g1.h4_2.c(listOf(AppTheme.colors.accent, AppTheme.colors.accent))
                } else if (status is ArrivedOrderStatus) {
                    g1.h4_2.c(listOf(AppTheme.colors.accent, b2.t_2.f, b2.t_2.d))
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
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            // The 40 is the 20dp horizontal padding on each side of the column below; integer
            // division spreads the rest over four segments. A 360dp screen gives (360 - 40) / 4 =
            // 80dp per segment.
            val segmentWidth = remember { (screenWidthDp - 40) / 4 }
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                // Finished statuses replace the bar with a single text row; no description is
                // shown for them.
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

        @Composable
        fun OrderStatusDescription(textRes: Int) {
            Text(
                text = stringResource(textRes),
                modifier = Modifier.padding(top = 14.dp),
                color = LocalAppColors.current.textPrimary,
                fontSize = 14.sp,
                fontWeight = b3.n_2.g,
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
            fontWeight: FontWeight = b3.n_2.g,
            contentPadding: PaddingValues = PaddingValues(10.dp),
            iconRes: Int? = null
        ) {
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
            Row(modifier) {
                Text(
                    text = time,
                    color = AppTheme.colors.textSecondary,
                    fontSize = 10.sp,
                    lineHeight = 12.sp,
                    onTextLayout = { onTextLayout() }
                )
                if (!isIncoming) {
                    // Status icons appear only on outgoing messages. Any status other than sent or
                    // error, including null, uses the delivered icon; read differs from delivered
                    // only by its accent tint.
                    val iconRes = when (status) {
                        MessageStatus.SENT -> R.drawable.ic_chat_message_send
                        MessageStatus.ERROR -> R.drawable.ic_core_ui_circle
                        else -> R.drawable.ic_chat_message_delivered
                    }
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
            val backgroundColor = banner.backgroundColor
            Column(
                androidx.compose.foundation.lazy.a_2.b(
                    this,
                    Modifier
                        .fillMaxWidth()
                        .background(if (backgroundColor != null) Color(backgroundColor) else b2.t_2.g)
                )
            ) {
                Spacer(Modifier.size(31.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) {
                        com.bumptech.glide.d_2.f(
                            this@SuperGroupBannerHeader,
                            banner.title,
                            Color(banner.titleColor)
                        )
                    }
                    val buttonText = banner.buttonText
                    // No button is drawn when the text is null or empty; without a banner color
                    // the button uses the palette default.
                    if (!buttonText.isNullOrEmpty()) {
                        val buttonColor = banner.buttonColor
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
                // An empty subtitle is skipped rather than leaving an empty text line.
                if (banner.subtitle.isNotEmpty()) {
                    Text(
                        text = banner.subtitle,
                        modifier = Modifier.padding(start = 20.dp),
                        color = Color(banner.subtitleColor),
                        fontSize = 16.sp,
                        fontWeight = b3.n_2.g,
                        lineHeight = 20.sp
                    )
                }
            }
        }

        @Composable
        fun LazyItemScope.SuperGroupBannerTitle(banner: SuperGroupBanner) {
            Column(androidx.compose.foundation.lazy.a_2.b(this, Modifier.fillMaxWidth())) {
                com.bumptech.glide.d_2.f(
                    this@SuperGroupBannerTitle,
                    banner.title,
                    LocalAppColors.current.textPrimary
                )
            }
        }

        @Composable
        fun RowScope.SuperGroupBannerCard(banner: SuperGroupBannerItem, isCompact: Boolean, onClick: () -> Unit) {
            // Keyed on the color list, so the brush is rebuilt only when the colors change.
            val brush = remember(banner.gradientColors) {
                val colors = banner.gradientColors
                // A single color is repeated because a gradient needs at least two
                val gradientColors: List<Color> = if (colors.size == 1) {
                    val list = colors.map { Color(it) }.toMutableList()
                    list.add(list.last())
                    list
                } else if (colors.isEmpty()) {
                    listOf(b2.t_2.g, b2.t_2.g)
                } else {
                    colors.map { Color(it) }
                }
                g1.h4_2.d(gradientColors)
            }
            Box(Modifier.weight(1f)) {
                Box(
                    Modifier
                        .height(if (isCompact) 164.dp else 204.dp)
                        .clip(RoundedCornerShape(20.dp))
                ) {
                    // The gradient layer takes the clicks behind the text column; a tap on the
                    // button is handled by the button, which calls the same onClick.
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
                            fontWeight = b3.n_2.g,
                            lineHeight = if (!isCompact) 19.sp else 16.sp
                        )
                        Spacer(Modifier.size(10.dp))
                        // The button appears only for in-app actions and only when it has text.
                        if (banner.buttonText.isNotEmpty() && banner.actionType == BannerActionType.APPLICATION) {
                            BannerButton(
                                Modifier.padding(horizontal = 10.dp),
                                banner.buttonText,
                                { onClick() },
                                Color(banner.buttonTextColor),
                                Color(banner.buttonBackgroundColor)
                            )
                        }
                        bf.d_2.a(
                            banner.imageUrl,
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
                    // The badges sit in the outer box, which is not clipped, so the -9dp offset
                    // lets them stick out above the card's rounded top edge.
                    Row(
                        Modifier
                            .align(Alignment.TopEnd)
                            .offset(0.dp, (-9).dp)
                    ) {
                        badges.forEachIndexed { index, badge ->
                            androidx.camera.extensions.internal.sessionprocessor.d_2.a(
                                badge.text,
                                badge.textColor,
                                badge.backgroundColor
                            )
                            // A gap goes between badges but not after the last one.
                            if (index != badges.size - 1) {
                                Spacer(Modifier.width(2.dp))
                            }
                        }
                    }
                }
            }
        }

        fun toDeliveryInfo(api: DeliveryInfoResponse): DeliveryInfo {
            val isNotSelfPickup = !api.selfPickup
            val street = api.street.orEmpty()
            val home = api.home
            val note = api.note
            val cafeId = api.cafeId
            // The cafe id is matched to an enum name ignoring case; a null or unknown id falls
            // back to BONUSES.
            val cafe = DeliveryInfoTarget.entries
                .firstOrNull { it.name.equals(cafeId, ignoreCase = true) }
                ?: DeliveryInfoTarget.BONUSES
            // A missing street or payment method becomes an empty string, while home and note pass
            // through as they are.
            val paymentMethod = api.paymentMethod ?: ""
            return DeliveryInfo(isNotSelfPickup, street, home, note, paymentMethod, cafe)
        }

        fun stackTraceToString(throwable: Throwable): String {
            // 256 is only the starting capacity; the buffer grows for longer traces.
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            throwable.printStackTrace(pw)
            // The writer is flushed so the whole trace is in the buffer before it is read.
            pw.flush()
            return sw.toString()
        }

        fun unwrapPrimitiveType(possiblyPrimitiveType: Any, preferWrapperClasses: Boolean): Any {
            var type = possiblyPrimitiveType
            if (preferWrapperClasses) {
                type = type as xi.w_2
                if (type is xi.v_2) {
                    val primitiveType = type.i
                    if (primitiveType != null) {
                        val internalName = mj.b_2.c(primitiveType.e()).e()
                        type = vx.a_2.v0(internalName)
                    }
                }
            }
            return type
        }

        @Synchronized
        fun getTotalMemory(context: Context): Long {
            val info = ActivityManager.MemoryInfo()
            val activityManager = context.getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager
            activityManager.getMemoryInfo(info)
            // The total is in bytes.
            return info.totalMem
        }

        fun encodeByte(char: Char): Byte {
            // Only characters below '~' index the table; '~' and anything above it encode as 0.
            return if (char < '~') cl.j_2.b[char.code] else 0
        }

        fun closeQuietly(closeable: Closeable?, message: String) {
            // A null closeable is ignored. Only IOException is swallowed and logged under the
            // given message; any other exception propagates.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    Log.e("FirebaseCrashlytics", message, e)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun encodeNullable(encoder: Encoder, serializer: SerializationStrategy<Any>, value: Any?) {
            // A nullable serializer writes null itself; otherwise this writes a null marker, or a
            // not-null mark followed by the value, as nullable encoding in kotlinx.serialization
            // requires.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer as SerializationStrategy<Any?>, value)
                return
            }
            if (value == null) {
                encoder.encodeNull()
            } else {
                encoder.encodeNotNullMark()
                encoder.encodeSerializableValue(serializer, value)
            }
        }

        suspend fun fetchMathPercent(provider: FeatureFlagsProvider): Any? {
            // The provider must be a RemoteFeatureFlagsProvider; any other implementation throws
            // ClassCastException. The result is null when the key is absent.
            val flow = (provider as RemoteFeatureFlagsProvider).flags()
            val flags = m4_2.F0(flow) as FeatureFlags
            return flags.values["math_percent"]
        }

        suspend fun fetchNewWidgetPl(provider: FeatureFlagsProvider): Any? {
            val flow = (provider as RemoteFeatureFlagsProvider).flags()
            val flags = m4_2.F0(flow) as FeatureFlags
            return flags.values["new_widget_pl"]
        }

        suspend fun fetchNewCatalog(provider: FeatureFlagsProvider): Any? {
            val flow = (provider as RemoteFeatureFlagsProvider).flags()
            val flags = m4_2.F0(flow) as FeatureFlags
            return flags.values["new_catalog"]
        }

        suspend fun fetchCollabs(provider: FeatureFlagsProvider): Any? {
            val flow = (provider as RemoteFeatureFlagsProvider).flags()
            val flags = m4_2.F0(flow) as FeatureFlags
            return flags.values["collabs"]
        }

        // Bit 1 of defaults selects the default kind filter, bit 2 the filter that accepts every name
        fun getContributedDescriptors(scope: oj.p_2, kindFilter: oj.h_2?, defaults: Int): Collection<*> {
            // Bit 1 replaces the passed kind filter, even a non-null one. With defaults 3, both
            // the default kind filter and the accept-all name filter are used.
            var filter = kindFilter
            if ((defaults and 1) != 0) {
                filter = oj.h_2.l
            }
            val nameFilter = if ((defaults and 2) != 0) oj.l_2.d else null
            return scope.b(filter, nameFilter)
        }
    }
}
