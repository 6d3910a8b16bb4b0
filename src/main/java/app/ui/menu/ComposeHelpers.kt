/*
 * Shared Compose pieces for the menu and order screens, plus a few top-level helpers and
 * constants. All the composables read colors from LocalAppColors, so they must run under a
 * provider of that composition local. The ConstraintLayoutScope extensions attach their text or
 * spinner to references supplied by the caller, so the caller owns the layout and can link other
 * views to the same references. insertPair and removePair return resized copies of an array and
 * leave the input unchanged.
 */
package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.fastrunkitchen.R
import feedback.FeedbackContent
import app.markers.SealedMarker
import app.ui.menu.ComposeHelpers.DishDetailHeader
import app.ui.menu.ComposeHelpers.drawPriceLabel
import orders.OrderEstimate
import theme.LocalAppColors

/** A soft shadow of [shape] drawn under the content, which is not clipped to it. */
fun Modifier.dropShadow(shape: Shape): Modifier = shadow(elevation = 4.dp, shape = shape, clip = false)

/**
 * Pins a column to the bottom center of the enclosing Box: a capsule holding an arrow icon and the
 * feedback image, then the message text. bottomPadding lifts the column off the edge, and alpha
 * fades the whole column, text included.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BoxScope.ExpandableFeedback(
    feedback: FeedbackContent,
    bottomPadding: Dp,
    alpha: Float
) {
    Column(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .align(Alignment.BottomCenter)
            .alpha(alpha)
    ) {
        // The shadow and the background use the same 100 percent rounded shape, so the shadow
        // outline matches the capsule.
        Column(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .dropShadow(shape = RoundedCornerShape(percent = 100))
                .background(LocalAppColors.current.accent, RoundedCornerShape(percent = 100))
        ) {
            Spacer(Modifier.height(12.dp))
            Icon(
                painter = painterResource(R.drawable.ic_core_ui_arrow_up),
                contentDescription = "expand or collapse feedback",
                modifier = Modifier
                    .width(12.dp)
                    .align(Alignment.CenterHorizontally),
                tint = LocalAppColors.current.content
            )
            // The image gets a fixed 38dp square, so the capsule keeps its size whether or not
            // Glide has loaded feedback.iconUrl yet.
            GlideImage(
                model = feedback.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(38.dp)
                    .align(Alignment.CenterHorizontally),
                colorFilter = null
            )
            Spacer(Modifier.height(12.dp))
        }
        // Gap between the capsule and the message below it.
        Spacer(Modifier.height(4.dp))
        Text(
            text = feedback.message,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = LocalAppColors.current.content,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 12.sp
        )
    }
}

/**
 * Draws nothing when dish is null. Otherwise it fills the parent with a rounded pill, and a tap
 * anywhere on it calls navigateToDetails. cartCount is passed to DishDetailHeader unchanged, null
 * included.
 */
@Composable
fun BottomOrderContainerBasketInfo(
    dish: SealedMarker?,
    cartCount: Int?,
    navigateToDetails: () -> Unit
) {
    if (dish == null) return
    // clip comes before background and clickable, so both the fill and the touch ripple follow the
    // rounded shape.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(percent = 50))
            .background(LocalAppColors.current.content)
            .clickable { navigateToDetails() }
    ) {
        drawPriceLabel(dish)
        DishDetailHeader(dish, cartCount)
    }
}

/**
 * A 25dp spinner, centered in the parent constraint layout through the caller's reference.
 */
@Composable
fun ConstraintLayoutScope.OrderProgressIndicator(ref: ConstrainedLayoutReference) {
    CircularProgressIndicator(
        modifier = Modifier
            .size(25.dp)
            .constrainAs(ref) {
                centerTo(parent)
            },
        color = LocalAppColors.current.accent,
        strokeWidth = 2.dp
    )
}

@Composable
fun ConstraintLayoutScope.DeliveryPromotionText(ref: ConstrainedLayoutReference) {
    Text(
        text = stringResource(R.string.order_status_delivery_promotion),
        modifier = Modifier.constrainAs(ref) {
            // Linking both start and end centers the text horizontally at the top, and
            // TextAlign.Center centers its lines when it wraps.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        color = LocalAppColors.current.accent,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = 19.sp
    )
}

/**
 * Puts the formatted price at the parent's top-start and the formatted time just below it, with
 * their start edges aligned. Each string comes from a resource, with the estimate value as the
 * format argument.
 */
@Composable
fun ConstraintLayoutScope.PriceAndTimeRow(
    estimate: OrderEstimate,
    priceRef: ConstrainedLayoutReference,
    timeRef: ConstrainedLayoutReference
) {
    Text(
        text = stringResource(R.string.order_status_price, estimate.price),
        modifier = Modifier.constrainAs(priceRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        color = LocalAppColors.current.accent,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        lineHeight = 19.sp
    )
    Text(
        text = stringResource(R.string.order_status_time, estimate.time),
        // The time is placed relative to the price text.
        modifier = Modifier.constrainAs(timeRef) {
            // Because the time is linked to priceRef's bottom, a wrapped or taller price pushes
            // the time down with it.
            top.linkTo(priceRef.bottom)
            start.linkTo(priceRef.start)
        },
        color = LocalAppColors.current.secondaryContent,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        lineHeight = 19.sp
    )
}

/** Inserts [keySize0] and [keySize1] into [keyPathBuffer], at [pathIndex] (opens 2 spaces). */
fun insertPair(
    keyPathBuffer: Array<Any?>,
    pathIndex: Int,
    keySize0: Any?,
    keySize1: Any?
): Array<Any?> {
    // Example: buffer [a,b,c] with pathIndex 1 gives a size-5 array. The first copy takes [a], the
    // second moves [b,c] to slots 3 and 4, and slots 1 and 2 get keySize0 and keySize1, giving
    // [a,k0,k1,b,c]. pathIndex must be between 0 and the buffer size, or the copy throws.
    val result = arrayOfNulls<Any?>(keyPathBuffer.size + 2)
    keyPathBuffer.copyInto(result, endIndex = pathIndex)
    keyPathBuffer.copyInto(result, pathIndex + 2, pathIndex, keyPathBuffer.size)
    result[pathIndex] = keySize0
    result[pathIndex + 1] = keySize1
    return result
}

/** Removes the two entries of [keyPathBuffer] starting at [pathIndex]. */
fun removePair(
    pathIndex: Int,
    keyPathBuffer: Array<Any?>,
): Array<Any?> {
    // Example: [a,k0,k1,b,c] with pathIndex 1 copies [a], then moves [b,c] from slots 3 and 4 to
    // slot 1, giving [a,b,c]. The buffer must hold at least pathIndex + 2 entries, or the
    // allocation or the copy throws.
    val result = arrayOfNulls<Any?>(keyPathBuffer.size - 2)
    keyPathBuffer.copyInto(result, endIndex = pathIndex)
    keyPathBuffer.copyInto(result, pathIndex, pathIndex + 2, keyPathBuffer.size)
    return result
}

/**
 * Density 1 and font scale 1, so one dp and one sp each convert to exactly one pixel.
 */
val unitScale = Density(1f, 1f)
val cat02Matrix = arrayOf(
    floatArrayOf(0.401288f, 0.650173f, -0.051461f),
    floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
    floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
)

/* inverse(CAT02Matrix) */
val cam16ToXyzMatrix = arrayOf(
    floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
    floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
    floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
)

/**
 * Y is scaled to 100, so values built from this white point use a 0 to 100 range rather than 0 to
 * 1.
 */
val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)
/**
 * The middle row sums to exactly 1, so an input of all ones maps to a second output component of
 * 1.
 */
val srgbToXyzMatrix = arrayOf(
    floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
    floatArrayOf(0.2126f, 0.7152f, 0.0722f),
    floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
)


/**
 * One shared empty String array, so callers that need an empty result don't allocate a new one.
 */
val emptyStringArray = emptyArray<String>()
/**
 * Top-level mutable values that start as null and 0. Any code in the module can change them, and
 * they keep their state for the life of the process.
 */
var defaultLabel: String? = null
var counter: Int = 0
