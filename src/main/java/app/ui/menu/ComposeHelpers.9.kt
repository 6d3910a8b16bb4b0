package app.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.carousel.CarouselContent
import app.carousel.CarouselModel
import app.chat.ui.ChatLambdaSelector
import app.markers.BottomOrderContainerBasketInfo
import app.ui.alignment.LaunchRepository
import app.ui.carousel.HorizontalList
import app.ui.compose2.StateHolder
import app.ui.constraints.BoxScopeHolder
import app.ui.constraints.InnerAlignment
import app.ui.images.StringPainters
import app.ui.list.ListItemSpec
import app.ui.scroll.ListScrollState
import app.ui.shapes.ShapeFactory
import app.ui.units.ScaleValue
import app.util.CollectionConverter
import ui.theme.AppTheme
import ui.theme.ThemeColors

abstract class ComposeHelpers {

    companion object {

        /**
         * Horizontal list of the carousel's items. Top padding is added only when
         * the carousel holds more than one item.
         */
        @Composable
        @JvmStatic
        fun Carousel(
            modifier: Modifier,
            carousel: CarouselModel,
            containerWidth: Float,
            scrollState: ListScrollState,
            basketAnimator: Function2<*, *, *>,
            prefetchScheduler: ListItemSpec,
            imageRequester: Function2<*, *, *>,
            cartAnimator: Function2<*, *, *>,
            bindingsResolver: Function2<*, *, *>,
            emitter: Function2<*, *, *>,
            loadingIndicator: () -> Unit
        ) {
            val paddedModifier = androidx.compose.foundation.layout.f_2.e(modifier)
            // Both an empty carousel and a single-item carousel get zero top padding.
            val contentPadding = PaddingValues(
                top = if (carousel.items.size <= 1) 0.dp else 20.dp
            )
            // Every input to CarouselContent is also a remember key, so changing any of them,
            // including containerWidth, rebuilds the content. A value left out of the keys would
            // keep serving stale content after it changes.
            val sourceHandler = remember(
                basketAnimator,
                carousel,
                emitter,
                imageRequester,
                cartAnimator,
                bindingsResolver,
                loadingIndicator,
                prefetchScheduler,
                containerWidth
            ) {
                CarouselContent(
                    carousel,
                    basketAnimator,
                    emitter,
                    imageRequester,
                    cartAnimator,
                    bindingsResolver,
                    loadingIndicator,
                    prefetchScheduler,
                    containerWidth
                )
            }
            HorizontalList(
                modifier = paddedModifier,
                state = scrollState,
                contentPadding = contentPadding,
                content = sourceHandler
            )
        }

        /** Box clipped to a rounded shape and filled with the theme colour. */
        @Composable
        @JvmStatic
        fun RoundedBadge(holder: StateHolder) {
            // The clip comes before the background in the chain, so the fill is drawn inside the
            // rounded shape. Swapping the order would paint an unclipped rectangle.
            val clipped = Modifier.clip(ShapeFactory.rounded(16.dp, 16.dp))
            // The colours come from a composition local, so the badge recomposes when the theme
            // colours change.
            val colors: ThemeColors = AppTheme.LocalThemeColors.current
            Box(holder.scoped(clipped.background(colors.primaryContainer)))
        }

        /**
         * Up to three dish images stacked in one box; each following image gets
         * a larger start padding so that they overlap.
         */
        @Composable
        @JvmStatic
        fun StackedDishImages(boxScope: BoxScopeHolder, info: BottomOrderContainerBasketInfo, inner: InnerAlignment) {
            Box(
                modifier = boxScope.constrain(Modifier, inner, ChatLambdaSelector.instance2),
                contentAlignment = LaunchRepository.boxAlignment
            ) {
                // Indices run 0 to 2, with start offsets of 0, 15 and 30 dp. Any index above 2
                // would fall back to 0 dp and land on the first image, so the limit of three also
                // keeps the offsets distinct. Fewer dishes simply draw fewer images.
                CollectionConverter.limit(3, info.dishes).forEachIndexed { index, item ->
                    Image(
                        painter = StringPainters.painterFor(item),
                        contentDescription = null,
                        modifier = androidx.compose.foundation.layout.f_2.o(
                            androidx.compose.foundation.layout.a_2.A(
                                Modifier,
                                if (index == 1) 15.dp else if (index == 2) 30.dp else 0.dp
                            ),
                            36.dp
                        ).align(LaunchRepository.stackAlignment)
                    )
                }
            }
        }

        @JvmField
        var _counter = 0

        @JvmField
        val unitScale = ScaleValue(1f, 1f)

        /** CAT02 chromatic adaptation matrix (row-major 3×3). */
        @JvmField
        val cat02Matrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        /** D65 white point in XYZ (Y = 100). */
        @JvmField
        val whitePointD65 = floatArrayOf(95.047f, 100.000f, 108.883f)

        /** Linear sRGB to XYZ matrix (row-major 3×3). */
        @JvmField
        val srgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )
    }

    abstract suspend fun dispatch(index: Int, value: Any?): Any?
}
