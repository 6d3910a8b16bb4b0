package app.ui.menu

import reflect.descriptors.s1_2
import reflect.descriptors.z1_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.model.Button2
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.model.ItemSize
import app.order.ProgressUpdater
import com.bumptech.glide.c_2
import ui.theme.AppColors
import ui.theme.LocalThemeColors
import vj.k1_2
import vj.z_2

/**
 * Shared colour tables and compose helpers for price buttons and menu dish items.
 */
object ComposeHelpers {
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

    @JvmField
    val defaultCurrency = x3.b_2()

    /**
     * Fills the parent with two bars split at a horizontal offset that starts at the measured width.
     */
    @Composable
    @JvmStatic
    fun BoxScope.SplitBackground(progressUpdater: ProgressUpdater) {
        val size = remember { mutableStateOf(IntSize(0, 0)) }
        // Starts at 0 because size is still zero-width when this runs, so the first bar is empty
        // until the effect below sets it.
        val offset = remember { mutableStateOf(size.value.width.toFloat()) }

        // Re-run whenever the state object changes
        LaunchedEffect(progressUpdater) {
            // Reads the size measured so far; a later size change alone does not move the offset.
            offset.value = size.value.width.toFloat()
        }

        Box(modifier = Modifier.matchParentSize().onSizeChanged { size.value = it }) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(with(LocalDensity.current) { offset.value.toDp() })
                    .background(LocalThemeColors.current.trackColor)
            )
            // Padding places this bar at the offset, and it takes the remaining width. For
            // example, width 300px and offset 120 give a 120px first bar and a 180px second bar
            // starting at 120.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = with(LocalDensity.current) { offset.value.toDp() })
                    .width(with(LocalDensity.current) { (size.value.width - offset.value).toDp() })
                    .background(LocalThemeColors.current.gradientColors.value.first())
            )
        }
    }

    @JvmStatic
    fun kotlinToJavaClass(descriptor: gi.m_2): Class<*>? {
        // Only descriptors that are gi.g_2 and pass hj.h_2.b get a class. If the lookup then
        // fails, s1_2 is thrown rather than returning null.
        return if (descriptor is gi.g_2 && hj.h_2.b(descriptor)) {
            z1_2.k(descriptor) ?: throw s1_2(
                "Class object for the class " + descriptor.name + " cannot be found (classId=" +
                    lj.c_2.f(descriptor) + ")"
            )
        } else {
            null
        }
    }

    @Composable
    @JvmStatic
    fun priceButton(
        modifier: Modifier,
        button: Button2,
        itemLayout: ItemSize,
        isEnabled: Boolean = true,
        backgroundColor: Color = LocalThemeColors.current.buttonColor,
        textColor: Color = LocalThemeColors.current.disabledButtonColor,
        onPriceButtonClicked: () -> Unit
    ) {
        val disabled = button.disabled

        Row(modifier = modifier) {
            val oldPrice = button.oldPrice
            // An old price is highlighted only while the button is usable
            val hasDeal = oldPrice != null && !disabled

            // Ordinal 0 leaves the width free, 1 sets a 137dp minimum, and any other ordinal
            // throws.
            val sizeModifier: Modifier = when (itemLayout.ordinal) {
                0 -> Modifier
                1 -> Modifier.widthIn(min = 137.dp)
                else -> throw NoWhenBranchMatchedException()
            }

            val enabled = !disabled

            // A disabled button shows its own label, otherwise the formatted price
            val label = (if (button.disabled) button else null)?.label ?: formatPrice(button.price)

            // textColor serves as the background of a disabled button.
            val buttonBackground = if (disabled) textColor else backgroundColor

            // Unlike hasDeal, this also requires isEnabled, so the deal colour can show without
            // the old price text.
            val oldPriceText = if (isEnabled && !button.disabled && oldPrice != null) {
                formatPrice(oldPrice)
            } else {
                null
            }

            var contentColor = LocalThemeColors.current.onButtonColor
            // Disabled wins over a deal, so a disabled button never gets the deal colour.
            if (disabled) {
                contentColor = contentColor.copy(alpha = 0.5f)
            } else if (hasDeal) {
                contentColor = AppColors.dealText
            }

            // Keyed on the callback so the same lambda is passed until the callback changes.
            val onClick = remember(onPriceButtonClicked) { { onPriceButtonClicked() } }

            c_2.p(label, oldPriceText, onClick, buttonBackground, sizeModifier, enabled, contentColor)
        }
    }

    @JvmStatic
    fun typeToJavaClass(type: z_2): Class<*>? {
        val classLiteralValue = kotlinToJavaClass(type.y0().a()) ?: return null
        // If k1_2.f fails, the class is returned as is. Otherwise the result depends on the type
        // from hj.h_2.h.
        return if (!k1_2.f(type)) {
            classLiteralValue
        } else {
            val underlyingType = hj.h_2.h(type) ?: return null
            if (k1_2.f(underlyingType) || di.l_2.H(underlyingType)) null else classLiteralValue
        }
    }

    /**
     * Shows a dish either as an image-title card (layout type 1) or as a regular dish card.
     */
    @Composable
    @JvmStatic
    fun DishItem(
        layoutType: Int,
        name: String,
        imageUrl: String,
        tags: ItemList,
        badges: ItemList,
        subtitle: String?,
        caption: String?,
        showOldPrice: Boolean,
        button: Button2,
        onPriceButtonClicked: () -> Unit,
        onDishClick: () -> Unit,
        isSelected: Boolean,
        onSecondaryAction: (() -> Unit)?,
        modifier: Modifier = Modifier.fillMaxWidth()
    ) {
        // Only the regular card gets showOldPrice, and only the image-title card gets
        // onSecondaryAction.
        if (layoutType == 1) {
            ImageTitleCard(
                name, imageUrl, tags, badges, subtitle, caption, button.label, button,
                onPriceButtonClicked, onDishClick, isSelected, onSecondaryAction, modifier
            )
        } else {
            DishCard(
                name, imageUrl, tags, badges, subtitle, caption, showOldPrice, button,
                onPriceButtonClicked, onDishClick, isSelected, modifier
            )
        }
    }
}
