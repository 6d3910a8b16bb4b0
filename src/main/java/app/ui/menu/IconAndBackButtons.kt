/*
 * Draws round icon buttons in Compose and adds two geometry helpers. CircleIconButton is the base:
 * it sizes a circular box, then shows either a spinner or a tinted icon covered by a clickable
 * overlay. BackButton fixes the up-arrow icon with a larger size and padding. Both
 * ThemedBackButton overloads look up the theme feature in FeatureRegistry, collect its theme state
 * and choose the background from it. toRadians feeds distanceMiles, which does not depend on the
 * UI code.
 */
package app.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ui.ThemeViewModel as ThemeFeature
import app.theme.isDarkTheme
import com.fastrunkitchen.R
import features.FeatureRegistry
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import ui.theme.AppTheme as ThemeTokens

@Composable
fun CircleIconButton(
    iconRes: Int,
    modifier: Modifier = Modifier,
    sizeDp: Dp? = null,
    paddingDp: Dp? = null,
    backgroundColor: Color = ThemeTokens.colors.surface,
    iconTint: Color = ThemeTokens.colors.primary,
    onClick: (() -> Unit)? = null,
    elevation: Float = 5f,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    contentColor: Color = ThemeTokens.colors.primary,
) {
    // Size falls back to 40dp when sizeDp is null.
    Box(
        modifier = modifier
            .size(sizeDp ?: 40.dp)
            .smoothShadowRounded(elevation.dp, CircleShape)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // While loading, neither the icon nor the click overlay is composed, so the button cannot
        // be clicked until isLoading turns false. contentColor is used only for this spinner.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp).align(Alignment.Center),
                    color = contentColor,
                    strokeWidth = 2.dp,
                )
            }
        } else {
            // Padding falls back to 13dp and shrinks the icon inside the box, so the 40dp default
            // leaves a 14dp icon.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = iconDescription(iconRes),
                modifier = Modifier.padding(paddingDp ?: 13.dp),
                colorFilter = ColorFilter.tint(iconTint, BlendMode.SrcIn),
            )
            // With no onClick there is no overlay, so the button is not clickable and enabled has
            // no effect. The overlay is composed after the Image so it sits on top of it.
            if (onClick != null) {
                // The wrapper is keyed on onClick, so passing a new lambda replaces it on the next
                // recomposition.
                val clickAction = remember(onClick) { { onClick() } }
                // Transparent circular overlay that receives the clicks.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .clickable(enabled = enabled, onClick = clickAction)
                )
            }
        }
    }
}

/** What a circle button's icon does, as its description reads: back, close or share. */
@Composable
private fun iconDescription(iconRes: Int): String? = when (iconRes) {
    // The up arrow and the back arrow both read as back, and any icon not listed gets a null
    // description.
    R.drawable.ic_core_ui_arrow_up, R.drawable.ic_core_ui_back -> stringResource(R.string.back)
    R.drawable.ic_core_ui_cross -> stringResource(R.string.close)
    R.drawable.ic_core_ui_share -> stringResource(R.string.share)
    else -> null
}

/**
 * For example, 180.0 degrees gives 3.14159… radians; distanceMiles converts every angle through
 * this.
 */
fun toRadians(degrees: Double): Double {
    return degrees * 3.141592653589793 / 180.0
}

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ThemeTokens.colors.surface,
    onUpClick: () -> Unit,
) {
    // 46dp with 17dp padding leaves a 12dp icon in a circle larger than the 40dp default.
    CircleIconButton(
        iconRes = R.drawable.ic_core_ui_arrow_up,
        modifier = modifier,
        sizeDp = 46.dp,
        paddingDp = 17.dp,
        backgroundColor = backgroundColor,
        onClick = onUpClick,
        elevation = 5f,
    )
}

/** Great-circle distance in miles between two coordinates given in degrees. */
fun distanceMiles(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    // This is the spherical law of cosines: the cosine of the central angle comes from both
    // latitudes and the longitude difference.
    val theta: Double = lon1 - lon2
    var dist: Double = (sin(toRadians(lat1)) * sin(toRadians(lat2))
            + (cos(toRadians(lat1)) * cos(toRadians(lat2)) * cos(toRadians(theta))))
    // Rounding can push the value just past ±1, where acos returns NaN, so it is clamped first.
    dist = acos(dist.coerceIn(-1.0, 1.0))
    // This turns the central angle back into degrees, and 69.09 miles per degree gives the
    // distance; two points one degree of latitude apart on the same meridian come out at 69.09.
    dist = dist * 180.0 / 3.141592653589793
    dist *= 69.09
    return dist
}

@Composable
fun ThemedBackButton(
    modifier: Modifier,
    onUpClick: () -> Unit
) {
    // The feature lookup runs once while this button stays in the composition, not on every
    // recomposition. It throws if the registry has no provider or the provider is not a
    // ThemeFeature.
    val themeState = remember {
        val feature = FeatureRegistry.providers[ThemeFeature::class.java]?.get() as? ThemeFeature
            ?: throw IllegalStateException(ThemeFeature::class.simpleName + " feature not found")
        feature.getThemeState()
    }
    // Collecting the state makes the button recompose whenever the theme changes.
    val theme by themeState.collectAsState()
    // Dark themes get a fixed color instead of the surface token.
    val backgroundColor = if (isDarkTheme(theme)) Color(0xFF3C3C3C) else ThemeTokens.colors.surface

    BackButton(
        modifier = modifier,
        backgroundColor = backgroundColor,
        onUpClick = onUpClick
    )
}

/**
 * The themed back button with a chosen icon (the up arrow unless [iconRes] is given), as the
 * profile edit screen and the catalog's padded slot call it; the background follows the theme as
 * in the overload above.
 */
@Composable
fun ThemedBackButton(
    iconRes: Int = R.drawable.ic_core_ui_arrow_up,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val themeState = remember {
        val feature = FeatureRegistry.providers[ThemeFeature::class.java]?.get() as? ThemeFeature
            ?: throw IllegalStateException(ThemeFeature::class.simpleName + " feature not found")
        feature.getThemeState()
    }
    val theme by themeState.collectAsState()
    // This uses the same size, padding and elevation as BackButton, so only the icon can differ
    // from the first overload.
    CircleIconButton(
        iconRes = iconRes,
        modifier = modifier,
        sizeDp = 46.dp,
        paddingDp = 17.dp,
        backgroundColor = if (isDarkTheme(theme)) Color(0xFF3C3C3C) else ThemeTokens.colors.surface,
        onClick = onClick,
        elevation = 5f,
    )
}
