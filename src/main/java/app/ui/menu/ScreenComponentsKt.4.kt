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

import eh.j0_2

import app.navigation2.c1_2
import kotlin.coroutines.CoroutineContext

import order.OrderViewModel
import orderstatus.CookingFood
import orderstatus.Delivery
import orderstatus.FoodPacked
import orderstatus.Nearby
import orderstatus.OrderStatus
import orderstatus.PayWaiting
import orderstatus.Payed
import org.koin.core.parameter.parametersOf
import theme.LocalAppColors

import app.ui.compose2.t_2
import app.ui.compose2.w_2

/**
 * getSegment compares against this exact instance.
 */
val closedState = wa.r_2("CLOSED", 3)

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

    Column(
        modifier = androidx.compose.foundation.layout.a_2.r(
            androidx.compose.foundation.layout.a_2.C(
                androidx.compose.foundation.layout.f_2.e(Modifier).background(LocalAppColors.current.background)
            )
        )
            .padding(top = 12.dp)
            .padding(bottom = 20.dp)
            .padding(horizontal = 20.dp),
        verticalArrangement = v0.k_2.c,
        horizontalAlignment = rj.s_2.v
    ) {

        TopBar { viewModel.onBackClick() }
        // The image and the title are left out while the header is hidden.
        if (!isHeaderHidden.value) {
            bf.d_2.a(
                serial,
                null,
                androidx.compose.foundation.layout.f_2.o(Modifier.padding(top = 60.dp), 100.dp),
            )
            Text(
                text = form ?: "",
                modifier = Modifier.padding(top = 10.dp),
                color = LocalAppColors.current.primary,
                fontSize = 36.sp,
                fontWeight = b3.n_2.g,
            )
        }

        OrderDetails(
            modifier = Modifier.padding(top = 32.dp),
            status = status,
            address = address,
            price = price,
            viewModel = viewModel
            )

        // The weighted spacer takes the leftover height, so the button stays at the bottom.
        Spacer(
            modifier = Modifier.weight(1f),
        )

        PrimaryButton(
            text = deliveryTime,
            enabled = showRefundButton,
            onClick = { viewModel.onActionClick() },
        )
    }
}

fun bj.f_2.detectFromCharacter(index: Int): ej.f_2 {
    return ej.f_2.d(b(index))
}

@Composable
fun OrderScreen(orderSerial: Int, onBack: () -> Unit) {

    dh.j_2.b { parametersOf(orderSerial) }
    val orderViewModel = x.d_2.R(
        OrderViewModel::class.java,
        null,
        null,
        { parametersOf(orderSerial) },
        null
    ) as OrderViewModel
    val uiState = c1_2.B(orderViewModel.uiState)
    val orderState = c1_2.A(orderViewModel.event, null)
    cb.a_2.a { orderViewModel.onBackClick() }

    yl.e_2.f(orderState.value) {
        // The initial null event does not navigate back. Any later non-null event does.
        if (orderState.value != null) onBack()
    }

    if (uiState.value.showMessage) {
        showTitledContent(
            title = uiState.value.content.message.title,
            subtitle = uiState.value.content.message.subtitle,
            submission = uiState.value.content.message.submission,
            notice = uiState.value.content.message.notice,
            tryAgain = { orderViewModel.onTryAgainClick() },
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
 * Statuses not listed here have no label. Callers must handle null.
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


@Composable
fun TagRow(modifier: w_2, tags: kotlinx.collections.immutable.ImmutableList) {
    Box(contentAlignment = rj.s_2.j) {
        j0_2.j0(tags, 6).forEachIndexed { index, tag ->
            Image(
                painter = cb.a_2.f0(tag),
                contentDescription = null,
                modifier = androidx.compose.foundation.layout.f_2.o(
                    Modifier.padding(start = (index * 45).dp),
                    100.dp
                ).align(rj.s_2.m),
            )
        }
    }
}

val vj.z_2.continuationParamType: vj.z_2?
    get() {
        isEligibleForRefund()
        // Without the di.q_2.p annotation this is null. Otherwise it is the type of the argument
        // at index readIntAnnotation().
        return if ((annotations.l(di.q_2.p) != null) == false) {
            null
        } else {
            w0() [ readIntAnnotation()].type
        }
    }

@Composable
fun ThumbsFeedback(isUp: Boolean, isDown: Boolean, onUpClick: () -> Unit, onDownClick: () -> Unit) {
    Row(
        modifier = androidx.compose.foundation.layout.f_2.g(Modifier, 49.dp),
        horizontalArrangement = v0.k_2.a,
        verticalAlignment = rj.s_2.t
    ) {
        Box(
            modifier = androidx.compose.foundation.layout.f_2.c(Modifier.weight(1f, true))
                .clip(RoundedCornerShape(100.dp))
                .background(
                    if (isUp)
                        LocalAppColors.current.primary
                    else
                        LocalAppColors.current.secondary
                )
                .clickable { onUpClick() },
            contentAlignment = rj.s_2.j,
        ) {
            Text(
                text = "👍",
                modifier = androidx.compose.foundation.layout.f_2.a.align(rj.s_2.n),
                fontSize = 26.sp,
                textAlign = TextAlign.Center,
            )
        }

        // The 8dp gap sits between two boxes of equal weight, so both get the same width.
        Spacer(androidx.compose.foundation.layout.f_2.r(Modifier, 8.dp))
        Box(
            modifier = androidx.compose.foundation.layout.f_2.c(Modifier.weight(1f, true))
                .clip(RoundedCornerShape(100.dp))
                .background(
                    if (isDown)
                        LocalAppColors.current.primary
                    else
                        LocalAppColors.current.secondary
                )
                .clickable { onDownClick() },
            contentAlignment = rj.s_2.j,
        ) {
            Text(
                text = "👎",
                modifier = androidx.compose.foundation.layout.f_2.a.align(rj.s_2.n),
                fontSize = 26.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

fun getSegment(value: Any?): qk.w_2 {
    // This is an identity check, so only the closedState instance itself counts as closed.
    if (value === closedState) {
        error("Does not contain segment")
    }
    // Any other value that is not a qk.w_2, null included, fails this cast.
    return value as qk.w_2
}

@Composable
fun LoadingIndicator(modifier: t_2) {
    CircularProgressIndicator(
        modifier = with(modifier) {
            androidx.compose.foundation.layout.f_2.o(Modifier, 40.dp).align(rj.s_2.n)
        },
        color = LocalAppColors.current.accent,
        strokeWidth = 2.dp,
    )
}

// Skips the leading context receivers and, for an extension function type, its receiver; the last argument is the return type.
fun vj.z_2.getValueParameters(): List<vj.b1_2> {
    isEligibleForRefund()
    val arguments = w0()
    // The end index drops the last argument. Example: readIntAnnotation() is 1, the extra 1
    // applies, and there are 5 arguments, so subList(2, 4) yields 2 parameters. A start above size
    // - 1, or an empty argument list, throws IndexOutOfBoundsException.
    return arguments.subList(
        readIntAnnotation() + (if (isEligibleForRefund() && annotations.l(di.q_2.p) != null) 1 else 0),
        arguments.size - 1
    )
}

@Composable
fun ProgressIndicator(modifier: t_2) {
    CircularProgressIndicator(
        modifier = with(modifier) { Modifier.align(rj.s_2.m) }.padding(start = 20.dp),
        color = LocalAppColors.current.accent,
        strokeWidth = 2.dp,
    )
}

/**
 * A handler found in the context under ku.k_2.e gets the exception, and the fallback is skipped.
 * If there is none, the exception goes to handleUncaughtCoroutineException.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        val handler = context[ku.k_2.e]
        if (handler != null) {
            handler.s0(context, exception)
            return
        }
    } catch (e: Throwable) {
        // If the handler throws, that failure is wrapped together with the original exception
        // before the fallback. If the handler rethrows the very same exception, it is passed on
        // unwrapped.
        val handlerException = if (exception !== e) {
            val e3 = RuntimeException("Exception while trying to handle coroutine exception", e)
            dh.d_2.a(e3, exception)
            e3
        } else {
            exception
        }
        handleUncaughtCoroutineException(context, handlerException)
        return
    }
    handleUncaughtCoroutineException(context, exception)
}
