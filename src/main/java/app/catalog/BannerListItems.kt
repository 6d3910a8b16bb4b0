/*
 * Builds the composable item lambdas that a lazy list uses for catalog banner rows, banner sliders
 * and the promo sheet. The banner and slider builders look at the blocks before and after their
 * own to decide spacing. Runs of banner or slider blocks therefore stay together, and gaps appear
 * only where they meet other blocks. Clicks and closes are routed back to CatalogViewModel.
 */
package app.catalog

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.BannerAction
import app.banner.BannerSource
import app.banner.ui.BannerViews
import app.blocks.BannerBlock
import app.blocks.MenuBlock
import app.blocks.SliderBlock
import di.PromoSheetHost
import app.promo.sheet.PromoSheetAction
import app.promo.toDisplayModel
import app.sheet.PromoSheetState
import kotlinx.coroutines.CoroutineScope

/** A single banner row; spacers are added next to neighbours that are not banners. */
internal fun bannerItem(
    previous: MenuBlock,
    bannerViews: BannerViews,
    banner: MenuBlock,
    menu: MenuViewState,
    next: MenuBlock,
    viewModel: CatalogViewModel
): @Composable LazyItemScope.() -> Unit = {
    Column {
        // For example, a banner that follows a slider gets no top spacer, while a banner after any
        // other block gets 5 dp.
        if (previous !is BannerBlock && previous !is SliderBlock) {
            Spacer(Modifier.height(5.dp))
        }
        // The cast expects the caller to pass only a BannerBlock here, and fillParentMaxWidth
        // needs the lambda to run inside a lazy list item.
        bannerViews.Banner(
            modifier = Modifier.fillParentMaxWidth().padding(vertical = 9.dp),
            source = BannerSource.MENU,
            banner = (banner as BannerBlock).toDisplayModel(),
            background = menu.bannerStyle.background,
            onClick = BannerAction(viewModel, 12, banner)
        )
        // The same rule applies to the bottom edge, checked against the next block.
        if (next !is BannerBlock && next !is SliderBlock) {
            Spacer(Modifier.height(5.dp))
        }
    }
}

/** A slider of banners; spacers are added next to neighbours that are not banners. */
@Suppress("UNCHECKED_CAST")
internal fun bannersSliderItem(
    previous: MenuBlock,
    bannerViews: BannerViews,
    slider: MenuBlock,
    menu: MenuViewState,
    next: MenuBlock,
    viewModel: CatalogViewModel
): @Composable LazyItemScope.() -> Unit = {
    if (previous !is BannerBlock && previous !is SliderBlock) {
        // The slider's top gap is 4 dp, one less than the banner row's.
        Spacer(Modifier.height(4.dp))
    }
    bannerViews.Slider(
        source = BannerSource.MENU,
        banners = com.bumptech.glide.d_2.R1((slider as SliderBlock).banners.map { it.toDisplayModel() }),
        background = menu.bannerStyle.background,
        onClose = MenuItemMapper(0, viewModel) as (String) -> Unit
    )
    if (next !is BannerBlock && next !is SliderBlock) {
        Spacer(Modifier.height(5.dp))
    }
}

/**
 * Shows the menu's promo items in the promo sheet host, with actions bound to the view model,
 * coroutine scope, context, visibility flag and sheet state.
 */
internal fun promoSheetItem(
    menu: MenuViewState,
    viewModel: CatalogViewModel,
    scope: CoroutineScope,
    context: Context,
    sheetVisible: MutableState<Boolean>,
    sheetState: PromoSheetState
): @Composable LazyItemScope.() -> Unit = {
    PromoSheetHost(
        menu.promo.items,
        PromoSheetAction(viewModel, scope, context, sheetVisible, sheetState, 3),
        MenuSheetAction(viewModel, 0),
        MenuSheetAction(viewModel, 1)
    )
}
