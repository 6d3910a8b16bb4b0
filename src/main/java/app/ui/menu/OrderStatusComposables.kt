/*
 * Builds the order-tracking screen and small Compose helpers around it. OrderScreen gets an
 * OrderViewModel, collects its uiState and event flows, and shows either a titled message with a
 * retry action or OrderStatusCard. A non-null event calls onBack. The card draws plain values and
 * sends back and action clicks to the view model. The other functions map order markers to string
 * resources, draw an overlapping image row and a thumbs-up/down pair, and draw two progress
 * indicators that need a BoxScope receiver to align.
 */
package app.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fastrunkitchen.R

import androidx.activity.compose.BackHandler

import androidx.compose.runtime.collectAsState

import order.OrderViewModel
import app.markers.OrderCooking as CookingFood
import app.markers.OrderDelivery as Delivery
import app.markers.OrderPacked as FoodPacked
import app.markers.OrderNearby as Nearby
import app.markers.SealedMarker as OrderStatus
import app.markers.OrderPayWaiting as PayWaiting
import app.markers.OrderPayed as Payed
import androidx.compose.ui.platform.LocalContext
import theme.LocalAppColors

import androidx.compose.foundation.layout.BoxScope as t_2
import androidx.compose.foundation.layout.ColumnScope as w_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Draws one order from plain values and holds no state of its own apart from the header-hidden
 * flag. The `serial` string is the Glide model for the top image, and every click goes to
 * `viewModel`.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun OrderStatusCard(
    serial: String,
    form: String?,
    status: String,
    address: String,
    price: String,
    deliveryTime: String,
    showRefundButton: Boolean,
    viewModel: OrderViewModel,
) {
    val isHeaderHidden = headerHiddenState()

    // systemBarsPadding and imePadding come before the fixed paddings, so the 12/20 dp gaps are
    // added inside the system-bar and keyboard insets.
    Column(
        modifier = Modifier
            .fillMaxSize().background(LocalAppColors.current.background)
            .systemBarsPadding()
            .imePadding()
            .padding(top = 12.dp)
            .padding(bottom = 20.dp)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        TopBar { viewModel.onBackClick() }
        // The image and the title are left out while the header is hidden.
        if (!isHeaderHidden.value) {
            GlideImage(
                serial,
                null,
                Modifier.padding(top = 60.dp).size(100.dp),
            )
            // A null `form` shows an empty Text, which still takes its 10 dp top padding.
            Text(
                text = form ?: "",
                modifier = Modifier.padding(top = 10.dp),
                color = LocalAppColors.current.primary,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        OrderDetails(
            modifier = Modifier.padding(top = 32.dp),
            status = status,
            address = address,
            price = price,
            viewModel = viewModel
            )

        // The weighted spacer takes all height left over in the full-size Column, which pins the
        // button to the bottom.
        Spacer(
            modifier = Modifier.weight(1f),
        )

        // The label is the delivery time, and the button can be clicked only while
        // `showRefundButton` is true.
        PrimaryButton(
            text = deliveryTime,
            enabled = showRefundButton,
            onClick = { viewModel.onActionClick() },
        )
    }
}

@Composable
fun OrderScreen(orderSerial: Int, onBack: () -> Unit) {

    val context = LocalContext.current
    // The initializer runs only when the ViewModelStoreOwner has no stored OrderViewModel. A later
    // recomposition with a different `orderSerial` reuses the existing instance. The VM is given
    // the application context rather than the Activity's.
    val orderViewModel = viewModel {
        OrderViewModel(orderSerial, context.applicationContext)
    }
    val uiState = orderViewModel.uiState.collectAsState()
    // The initial value null means no event has arrived yet, so the screen stays open until the
    // flow emits.
    val orderState = orderViewModel.event.collectAsState(null)
    // System back goes to the same view-model handler as the top bar's back arrow.
    BackHandler { orderViewModel.onBackClick() }

    // The effect restarts only when the event value changes. Any non-null value leaves the screen,
    // whatever the event holds.
    LaunchedEffect(orderState.value) {
        if (orderState.value != null) onBack()
    }

    // When showMessage is true, the message view replaces the card entirely.
    if (uiState.value.showMessage) {
        showTitledContent(
            title = uiState.value.content.message.title,
            subtitle = uiState.value.content.message.subtitle,
            content = uiState.value.content.message.submission,
            description = uiState.value.content.message.notice,
            onClick = { orderViewModel.onTryAgainClick() },
           )
    } else {
        OrderStatusCard(
            serial = uiState.value.content.order.serial,
            form = uiState.value.content.order.form,
            status = uiState.value.content.order.status,
            address = uiState.value.address,
            price = uiState.value.content.order.price,
            deliveryTime = uiState.value.content.order.deliveryTime,
            showRefundButton = uiState.value.address.isNotBlank(),
            viewModel = orderViewModel,
        )
    }
}

/**
 * Each listed marker subtype maps to its status string. Any other subtype gives null, so callers
 * must handle a missing label.
 */
fun OrderStatus.getStatusLabelRes(): Int? = when (this) {
    is CookingFood -> R.string.order_status_cooking_food
    is Delivery -> R.string.order_status_delivery
    is Nearby -> R.string.order_status_nearby
    is Payed -> R.string.order_status_payed
    is PayWaiting -> R.string.order_status_order_pay_waiting
    is FoodPacked -> R.string.order_status_food_packed
    else -> null
}

/**
 * Stacks up to six 100 dp images, each shifted 45 dp right of the one before. Index 5 starts at
 * 225 dp, so neighbouring images overlap by 55 dp.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TagRow(modifier: w_2, tags: kotlinx.collections.immutable.ImmutableList<String>) {
    Box(contentAlignment = Alignment.Center) {
        // With fewer than six tags, take returns them all. An empty list draws an empty Box.
        tags.take(6).forEachIndexed { index, tag ->
            GlideImage(
                model = tag,
                contentDescription = null,
                modifier = Modifier.padding(start = (index * 45).dp)
                    .size(100.dp)
                    .align(Alignment.CenterStart),
            )
        }
    }
}

/**
 * Two equal-width pill buttons. Each is highlighted in primary when its flag is true, so both can
 * be highlighted at once. Nothing here makes the two choices exclusive.
 */
@Composable
fun ThumbsFeedback(isUp: Boolean, isDown: Boolean, onUpClick: () -> Unit, onDownClick: () -> Unit) {
    Row(
        modifier = Modifier.height(49.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, true) gives each box half of the row's width left after the 8 dp spacer.
        // Clipping before background and clickable keeps both the colour and the touch ripple
        // rounded, and a 100 dp radius on a 49 dp height makes a full pill.
        Box(
            modifier = Modifier.weight(1f, true).fillMaxHeight()
                .clip(RoundedCornerShape(100.dp))
                .background(
                    if (isUp)
                        LocalAppColors.current.primary
                    else
                        LocalAppColors.current.secondary
                )
                .clickable { onUpClick() },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "👍",
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                fontSize = 26.sp,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(Modifier.width(8.dp))
        Box(
            modifier = Modifier.weight(1f, true).fillMaxHeight()
                .clip(RoundedCornerShape(100.dp))
                .background(
                    if (isDown)
                        LocalAppColors.current.primary
                    else
                        LocalAppColors.current.secondary
                )
                .clickable { onDownClick() },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "👎",
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                fontSize = 26.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun LoadingIndicator(modifier: t_2) {
    // with(modifier) uses the BoxScope as receiver so align can be called, centring a 40 dp
    // spinner in the enclosing Box.
    CircularProgressIndicator(
        modifier = with(modifier) {
            Modifier.size(40.dp).align(Alignment.Center)
        },
        color = LocalAppColors.current.accent,
        strokeWidth = 2.dp,
    )
}

@Composable
fun ProgressIndicator(modifier: t_2) {
    // The spinner is aligned to the Box's centre-start and then padded 20 dp from the start,
    // keeping its default size.
    CircularProgressIndicator(
        modifier = with(modifier) { Modifier.align(Alignment.CenterStart) }.padding(start = 20.dp),
        color = LocalAppColors.current.accent,
        strokeWidth = 2.dp,
    )
}

