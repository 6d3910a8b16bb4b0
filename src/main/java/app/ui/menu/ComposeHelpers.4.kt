/*
 * Composable building blocks for the menu screens and the bottom order container, a mapper from
 * `BasketDto` to `Basket`, and colour-conversion constant tables. Every composable reads its
 * colours from `LocalThemeColors.current`, so it must run inside a composition that provides that
 * local. The extension composables and `RoundedBadge` rely on `BoxScope` or
 * `ConstraintLayoutScope`, so they only work when called inside a `Box` or `ConstraintLayout`.
 * `toLegacyBasket` is plain code: it replaces each missing DTO field with a fixed default, so the
 * resulting `Basket` is never built from nulls except where a field is passed through unchanged.
 * The mutable `@JvmField` counters are object-wide state shared by every caller.
 */
package app.ui.menu

import app.model.MenuCategory
import androidx.compose.ui.Modifier
import com.fastrunkitchen.R
import androidx.compose.foundation.layout.ColumnScope
import ui.theme.ThemeColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.model.basket.Basket
import app.model.basket.BasketDiscount
import app.model.basket.BasketItem
import app.model.basket.DeliveryAssistance
import app.model.basket.DeliveryHint
import app.model.basket.PaidDelivery
import app.model.basket.PaySetting
import app.model.basket.AccumulateBonuses
import basket.BasketDto
import basket.PaidDeliveryDto
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.order.ProgressUpdater
import ui.theme.LocalThemeColors
import androidx.compose.ui.draw.clip
import app.chat.ui.ChatLambdaSelector
import app.markers.BottomOrderContainerBasketInfo
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Density as ScaleValue
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import app.markers.SealedMarker
import ui.orderStatusDescriptionRes
import androidx.compose.material3.Surface
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.zIndex
import app.menuitems.MenuActionLambda
import app.menuitems.SearchViewModel
import app.supergroup.SuperGroupHat as SearchHeader
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ui.AppButton

/**
 * Composable helpers for the menu screens, constraint solving helpers
 * and colour conversion tables.
 */
object ComposeHelpers {

    @JvmField
    var counter = 0

    /**
     * Holds the same nine values, row for row, as `CAT02` further down.
     */
    @JvmField
    val cat02Matrix: Array<FloatArray> = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    /**
     * Has the same values as `WHITE_POINT_D65`, with the Y component scaled to 100.
     */
    @JvmField
    val whitePointD65: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

    /**
     * Has the same values as `SRGB_TO_XYZ`; its middle row gives the Y (luminance) component.
     */
    @JvmField
    val srgbToXyzMatrix: Array<FloatArray> = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    /**
     * A single empty array instance that any number of callers can share.
     */
    @JvmField
    val emptyStringArray: Array<String> = arrayOf()

    /**
     * Shows a full-width button with the "make choice" label, followed by a 16 dp spacer; `key` is
     * the click handler passed straight to `AppButton`.
     */
    @Composable
    @JvmStatic
    fun showMakeChoice(key: () -> Unit) {
        Column {
            val modifier = Modifier
            // Only the button gets the navigation-bar inset. The spacer below starts from the bare
            // `Modifier`, so it takes no inset.
            val widthModifier = modifier.navigationBarsPadding()
            // The same 16 is used for the button's horizontal padding and for the spacer's square
            // size.
            val padding = 16f
            val buttonModifier = widthModifier.padding(horizontal = padding.dp)
            val colors = LocalThemeColors.current
            val background = colors.primaryColor()
            val textColor = colors.onPrimaryColor()
            AppButton(
                stringResource(R.string.menu_category_make_choice), key, buttonModifier,
                textColor, FontWeight.Medium, 16.sp, background, 0.dp
            )
            // Gives a 16 × 16 dp gap under the button, which keeps it from touching the bottom
            // edge of the column.
            Spacer(modifier.size(padding.dp))
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    @JvmStatic
    fun showCategoryItem(saved: ColumnScope, item: MenuCategory?) {
        var title: String? = null
        val imageUrl = item?.imageUrl
        // The bundled drawable is used when `item` is null, or when its `imageUrl` is null or
        // empty. Otherwise Glide loads the URL string.
        val model: Any? = if (imageUrl.isNullOrEmpty()) R.drawable.tric_tic_televisor else item?.imageUrl
        val modifier = Modifier
        val alignment = Alignment.CenterHorizontally
        // saved is declared a ColumnScope, so this cast throws no ClassCastException
        // here.
        val scope = saved as ColumnScope
        // `align` exists only in `ColumnScope`, hence the `with(scope)`. The image box is 300 dp,
        // and the 60 dp top padding and 40 dp side padding are taken from inside that size.
        GlideImage(
            model, null,
            with(scope) { modifier.align(alignment) }.size(300.dp).padding(top = 60.dp).padding(horizontal = 40.dp),
            contentScale = ContentScale.Fit
        )
        val textModifier = with(scope) { modifier.align(alignment) }.padding(top = 10.dp).padding(horizontal = 20.dp)
        val weight = FontWeight.Bold
        val colors = LocalThemeColors.current
        val color = colors.primaryColor()
        // A null `item` and an item with a null title both fall back to the "empty category"
        // string resource.
        if (item != null) {
            title = item.title
        }
        val text = title ?: stringResource(R.string.menu_category_empty)
        val fontSize = 24.sp
        val lineHeight = 29.sp
        Text(
            text, textModifier, color, fontSize, fontWeight = weight, textAlign = TextAlign.Center,
            lineHeight = lineHeight
        )
    }

    @Composable
    @JvmStatic
    fun showOverlay(show: Boolean, sgvm: SearchViewModel, item: SearchHeader?) {
        // The z-index of 100 draws the overlay above siblings; the shadow's elevation is 10 while
        // shown and 0 otherwise.
        val modifier = Modifier.fillMaxWidth().zIndex(100.0f).shadow(if (show) 10.dp else 0.dp)
        val colors = LocalThemeColors.current
        Surface(
            modifier, color = colors.surfaceColor()
        ) {
            // `MenuActionLambda` returns a lambda, and the trailing `()` calls it at once, so its
            // UI is emitted inside the `Surface`.
            MenuActionLambda(item, 2, sgvm)()
        }
    }

    @Composable
    @JvmStatic
    fun showProgressBar(modifier: Modifier = Modifier) {
        // The caller's modifier comes first, so its own settings apply outside the fixed 120 dp
        // top padding and 40 dp size.
        val indicatorModifier = modifier.padding(top = 120.dp).size(40.dp)
        val colors = LocalThemeColors.current
        CircularProgressIndicator(indicatorModifier, colors.progressColor(), 2.dp)
    }

    /**
     * Builds a `Basket` from a DTO whose fields may all be null: numbers default to 0, strings to
     * "", flags to false and lists to empty. `amountWithoutDiscount` and the three bonus fields
     * are passed through as they are.
     */
    @JvmStatic
    fun toLegacyBasket(dto: BasketDto): Basket {
        val orderSum = dto.orderSum?.toInt() ?: 0
        val basketCalories = dto.basketCalories ?: 0
        val bonusAmount = dto.bonusAmount ?: 0
        val checkout = dto.checkout ?: emptyList()
        val data = dto.data ?: ""
        val deliveryTime = dto.deliveryTime ?: 0
        val fullAmount = dto.fullAmount ?: 0
        val amountWithoutDiscount = dto.amountWithoutDiscount
        // A missing id becomes the string "0" while a missing `metaItemId` becomes "". `price` is
        // cut to an `Int` by `toInt()`.
        val items = dto.items?.map {
            BasketItem(
                it.available_count ?: 0,
                it.count ?: 0,
                it.id?.toString() ?: "0",
                it.metaItemId?.toString() ?: "",
                it.price?.toInt() ?: 0,
                it.hint,
                it.isDisabled ?: false,
                it.compositionMetaIds?.map { it.toString() } ?: emptyList(),
            )
        } ?: emptyList()
        // With no `paidDelivery` block, a DTO with price 0, `highload` false and no settings
        // stands in, so the fallback below supplies the single setting.
        val paidDelivery = dto.paidDelivery ?: PaidDeliveryDto(0, false, emptyList())
        // Entries lacking either `amount` or `price` are dropped. For example, `[(amount=null,
        // price=100)]` maps to an empty list, which then triggers the one-entry default
        // `PaySetting(850, price)`.
        val settings = paidDelivery.settings?.mapNotNull { if (it.amount != null && it.price != null) PaySetting(it.amount!!, it.price!!) else null }
        // Without settings a single default one is built from the delivery price
        val delivery = PaidDelivery(
            paidDelivery.hint ?: "", paidDelivery.price ?: 0, paidDelivery.highload ?: false, if (settings.isNullOrEmpty()) listOf(PaySetting(850, paidDelivery.price ?: 0)) else settings,
            paidDelivery.deliveryAssistance?.let { DeliveryAssistance(it.icon, it.description) },
            paidDelivery.loadStatus,
            paidDelivery.deliveryHint?.let { DeliveryHint(it.icon, it.source, it.title, it.hint) },
        )
        val todayCalories = dto.todayCalories ?: 0
        val appliancesNumber = dto.appliancesNumber ?: 0
        val discountAmount = dto.discountAmount ?: 0
        val desc = dto.desc ?: ""
        val discounts = dto.discounts?.map { BasketDiscount(it.desc, it.hint) } ?: emptyList()
        val accumulateBonuses = AccumulateBonuses(
            dto.bonusesAccumulate, dto.bonusesAccumulateDisplay, dto.bonusesBadgeImage,
        )
        val needAddressComment = dto.needAddressComment ?: false
        return Basket(
            orderSum, basketCalories, bonusAmount, checkout, data, deliveryTime, fullAmount, amountWithoutDiscount, items, delivery,
            todayCalories, appliancesNumber, discountAmount, desc, discounts, accumulateBonuses, needAddressComment,
        )
    }

    // Converts a dp value to pixels with the current density
    @Composable
    @JvmStatic
    fun Float.dpToPx(): Float =
        with(LocalDensity.current) { dp.toPx() }

    @JvmField
    var sharedValue: Int = 0

    // XYZ to cone-response chromatic adaptation matrix
    @JvmField
    val CAT02 = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    // D65 white point values
    @JvmField
    val WHITE_POINT_D65 = floatArrayOf(95.047f, 100.0f, 108.883f)

    // sRGB → XYZ matrix
    @JvmField
    val SRGB_TO_XYZ = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f,     0.7152f,     0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    /**
     * Fills the parent with two bars split at a horizontal offset that starts at the measured width.
     */
    @Composable
    @JvmStatic
    fun BoxScope.SplitBackground(progressUpdater: ProgressUpdater) {
        // Holds the last measured size of the outer box. It starts at 0 × 0 until `onSizeChanged`
        // reports a size.
        val size = remember { mutableStateOf(IntSize(0, 0)) }
        // The split point in pixels. It is copied from the width only when the effect runs, not on
        // every resize.
        val offset = remember { mutableStateOf(size.value.width.toFloat()) }

        // Re-run whenever the state object changes
        LaunchedEffect(progressUpdater) {
            // Reads whatever width has been recorded when the effect runs. If `progressUpdater`
            // stays the same, later size changes leave the offset untouched.
            offset.value = size.value.width.toFloat()
        }

        // `matchParentSize` takes the parent `Box`'s size without affecting its measurement, and
        // `onSizeChanged` stores that size in pixels.
        Box(modifier = Modifier.matchParentSize().onSizeChanged { size.value = it }) {
            // The left bar spans from the start to `offset`, converted from px to dp with the
            // current density.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(with(LocalDensity.current) { offset.value.toDp() })
                    .background(LocalThemeColors.current.trackColor)
            )
            // The right bar starts at `offset` and fills the remaining width. For example, a width
            // of 400 px with an offset of 300 px gives a 100 px bar; when offset equals width, the
            // bar has zero width.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = with(LocalDensity.current) { offset.value.toDp() })
                    .width(with(LocalDensity.current) { (size.value.width - offset.value).toDp() })
                    .background(LocalThemeColors.current.gradientColors.value.first())
            )
        }
    }

    /** Box clipped to a rounded shape and filled with the theme colour. */
    @Composable
    @JvmStatic
    fun RoundedBadge(holder: BoxScope) {
        // Only the two top corners are rounded, at 16 dp; the bottom corners stay square. The clip
        // comes before the background so the fill takes the rounded shape.
        val clipped = Modifier.clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        val colors: ThemeColors = LocalThemeColors.current
        // `matchParentSize` is only available in `BoxScope`, so the modifier is built inside
        // `with(holder)`.
        Box(with(holder) { clipped.background(colors.primaryContainer).matchParentSize() })
    }

    /**
     * Up to three dish images stacked in one box; each following image gets
     * a larger start padding so that they overlap.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    @JvmStatic
    fun StackedDishImages(boxScope: ConstraintLayoutScope, info: BottomOrderContainerBasketInfo, inner: ConstrainedLayoutReference) {
        // The box gets its constraints from `ChatLambdaSelector.instance2`, applied to the `inner`
        // reference in the caller's `ConstraintLayout`.
        Box(
            modifier = with(boxScope) { Modifier.constrainAs(inner) { ChatLambdaSelector.instance2(this) } },
            contentAlignment = Alignment.CenterStart
        ) {
            // Dishes beyond the third are ignored. Each image is 36 dp wide and starts at 0, 15 or
            // 30 dp, so neighbouring images overlap by 21 dp. Later images are drawn on top
            // because `Box` draws its children in order.
            info.dishes.take(3).forEachIndexed { index, item ->
                GlideImage(
                    model = item,
                    contentDescription = null,
                    modifier = Modifier.padding(
                            start = if (index == 1) 15.dp else if (index == 2) 30.dp else 0.dp
                    ).size(
                        36.dp
                    ).align(Alignment.CenterStart)
                )
            }
        }
    }

    /**
     * While the order is under way (its status has a description), a small progress indicator at the
     * end of the order pill of the bottom order container.
     */
    @Composable
    @JvmStatic
    fun BoxScope.drawPriceLabel(status: SealedMarker) {
        // When the status has no description, nothing is emitted at all.
        if (orderStatusDescriptionRes(status) == null) return
        // Sits 20 dp in from the end of the parent box, is 20 dp wide and uses a 2 dp stroke.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 20.dp).size(20.dp),
            color = LocalThemeColors.current.progressColor(),
            strokeWidth = 2.dp
        )
    }

    /**
     * The order's status text, with the time left to delivery under it when it is known, at the start
     * of the order pill of the bottom order container.
     */
    @Composable
    @JvmStatic
    fun DishDetailHeader(status: SealedMarker, timeToDeliver: Int?) {
        val colors = LocalThemeColors.current
        Column(
            modifier = Modifier.fillMaxHeight().padding(start = 20.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Each line is optional, and when both the description and the time are null the
            // column stays empty. `Arrangement.Center` centres whatever lines remain within the
            // full height.
            val descriptionRes = orderStatusDescriptionRes(status)
            if (descriptionRes != null) {
                Text(
                    text = stringResource(descriptionRes),
                    color = colors.primaryColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The minutes are turned into a string and inserted into the `order_status_time`
            // resource as its format argument.
            if (timeToDeliver != null) {
                Text(
                    text = stringResource(R.string.order_status_time, timeToDeliver.toString()),
                    color = colors.onSurface(),
                    fontSize = 12.sp
                )
            }
        }
    }

    @JvmField
    var _counter = 0

    /**
     * A `Density` whose density and font scale are both 1, so that under it 1 dp equals 1 px and 1
     * sp equals 1 px.
     */
    @JvmField
    val unitScale = ScaleValue(1f, 1f)
}
