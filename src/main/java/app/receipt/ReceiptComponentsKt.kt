/*
 * Shows every receipt of one order as a scrolling list of paper-style cards. ReceiptScreen pulls
 * two features from FeatureRegistry, builds a ReceiptsComponent for the order, gets
 * ReceiptsViewModel through a factory, and then renders one ReceiptCard per item in the view
 * model's state. A share tap goes back to the view model as the item's list index. The effects the
 * view model emits go to ReceiptShareEffect, together with the context and the back callback. The
 * small text composables below fix the font size, weight and theme color per role, so labels,
 * values and totals look alike on every card.
 */
package app.receipt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.addresses.LazyProvider
import app.addresses.ViewModelFactory
import app.ui.menu.CircleIconButton
import features.FeatureRegistry
import app.model5.ApiModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.receipts3.ReceiptItemModel
import app.receipts3.ReceiptKind
import app.receipts3.ReceiptsScreenState
import app.receipts2.ReceiptsComponent
import app.resources.ResourceSource
import app.analytics2.ScreenProvider
import com.fastrunkitchen.R
import ui.theme.LocalThemeColors

/**
 * Float in dp units, converted with .dp at each use; it sets the list's side and bottom insets and
 * the inner left/right inset of most card rows, so changing it moves them all together.
 */
const val CardPadding = 20f

@Composable
fun ReceiptScreen(orderId: String, back: () -> Unit) {
    val ctx = LocalContext.current
    // remember has no keys, so the component and its orderId are fixed for as long as this
    // composable stays in the composition. A feature that is missing, or that is not of the
    // expected type (the as? cast yields null), throws IllegalStateException.
    val c = remember {
        // Required features are resolved from the registry; a missing one is a fatal setup error.
        val apiModel = FeatureRegistry.features[ApiModel::class.java]?.get() as? ApiModel
            ?: throw IllegalStateException(ApiModel::class.simpleName + " feature not found")
        val resourceSource = FeatureRegistry.features[ResourceSource::class.java]?.get() as? ResourceSource
            ?: throw IllegalStateException(ResourceSource::class.simpleName + " feature not found")
        ReceiptsComponent(
            appContext = ScreenProvider(),
            apiModel = apiModel,
            dispatchersProvider = resourceSource,
            orderId = orderId,
        )
    }
    lazy(LazyProvider(22, c))
    // viewModel returns the instance already stored for this owner, so the factory, and with it
    // the component, is used only when the view model is first created.
    val vm = viewModel(ReceiptsViewModel::class.java, factory = ViewModelFactory(14, c))
    val state by vm.stateFlow.collectAsState()
    // The effect state starts at null, so the LaunchedEffect below also runs once on first
    // composition. After that it restarts only when a value arrives that differs from the previous
    // one. The State object itself is passed on, not its value.
    val onEffect = vm.effects.collectAsState(initial = null)
    LaunchedEffect(onEffect.value) {
        ReceiptShareEffect(onEffect, ctx, back)
    }
    state.items.size.toString()
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .background(LocalThemeColors.current.getBackground())
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(start = CardPadding.dp, end = CardPadding.dp, bottom = CardPadding.dp),
        state = listState,
    ) {
        // Items are addressed by index, and the same index is handed to onShareClick. The view
        // model therefore identifies the receipt by its position in state.items.
        items(count = state.items.size) { idx ->
            val pos: ReceiptItemModel = state.items[idx]
            ReceiptCard(pos) { vm.onShareClick(idx) }
        }
    }
}

@Composable
fun ReceiptCard(receiptItemModel: ReceiptItemModel, onShareClick: () -> Unit) {
    // As a when expression with no else, this must cover every ReceiptKind, so a new kind won't
    // compile until it gets a title string here.
    val title = when (receiptItemModel.type) {
        ReceiptKind.TIPS -> R.string.receipts_tips
        ReceiptKind.INCOME -> R.string.receipts_income
        ReceiptKind.REFUND -> R.string.receipts_money_back
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The top and bottom edge images are tinted with the surface color using SrcIn, so their
        // shape takes the same color as the body column between them. FillWidth scales their
        // height with the card width.
        Image(
            painter = painterResource(R.drawable.ic_receipt_bkg_top),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(LocalThemeColors.current.getSurface(), BlendMode.SrcIn),
        )
        Column(modifier = Modifier.fillMaxWidth().background(LocalThemeColors.current.getSurface())) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 15.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The kind title is drawn as an outlined badge, with the border and the text both
                // in the secondary color.
                Box(
                    modifier = Modifier
                        .padding(start = CardPadding.dp)
                        .border(1.dp, LocalThemeColors.current.getSecondary(), RoundedCornerShape(6.dp)),
                ) {
                    Text(
                        text = stringResource(title),
                        modifier = Modifier.align(Alignment.Center).padding(horizontal = 10.dp, vertical = 6.dp),
                        color = LocalThemeColors.current.getSecondary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
                CircleIconButton(
                    iconRes = R.drawable.ic_core_ui_share,
                    modifier = Modifier.padding(horizontal = 15.dp),
                    iconTint = LocalThemeColors.current.accent,
                    onClick = onShareClick,
                )
            }
            Text(
                text = receiptItemModel.company,
                modifier = Modifier.padding(start = CardPadding.dp, bottom = 10.dp),
                color = LocalThemeColors.current.getPrimary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = receiptItemModel.inn,
                modifier = Modifier.padding(start = CardPadding.dp, bottom = 10.dp),
                color = LocalThemeColors.current.getPrimary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            InfoRow(name = stringResource(R.string.receipts_fiscal_document), value = receiptItemModel.fiscalDocument)
            InfoRow(name = stringResource(R.string.receipts_issue_date), value = receiptItemModel.issueDate)
            InfoRow(name = stringResource(R.string.receipts_fiscal_sign), value = receiptItemModel.fiscal)
            InfoRow(name = stringResource(R.string.receipts_session_number), value = receiptItemModel.sessionNumber)
            InfoRow(name = stringResource(R.string.receipts_check_number_in_session), value = receiptItemModel.fiscalDrive)
            Spacer(modifier = Modifier.height(35.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CardPadding.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                LabelText(stringResource(R.string.receipts_order))
                LabelText(stringResource(R.string.receipts_sum))
            }
            // Every item, including the last, is followed by a divider. An empty items list leaves
            // only the header row and the total row.
            for (item in receiptItemModel.items) {
                ItemRow(item.label, item.quantity, item.price)
                Divider(
                    modifier = Modifier.padding(horizontal = CardPadding.dp),
                    color = LocalThemeColors.current.accent,
                    thickness = 1.dp,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = CardPadding.dp, top = 20.dp, end = CardPadding.dp, bottom = 25.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                TotalText(stringResource(R.string.receipts_total))
                // The total shows the receipt's own price string; it is not computed from the item
                // rows above.
                TotalText(receiptItemModel.price)
            }
        }
        Image(
            painter = painterResource(R.drawable.ic_receipt_bkg_bottom),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(LocalThemeColors.current.getSurface(), BlendMode.SrcIn),
        )
    }
}

/**
 * Splits the row by weight 3.5 : 0.5 : 1 : 1, a total of 6. For example, if 300dp remain after the
 * 20dp side insets, the name gets 175dp, the gap 25dp, and the quantity and the price 50dp each
 * (each less its 5dp start padding).
 */
@Composable
fun ItemRow(name: String, quantity: String, price: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = CardPadding.dp, vertical = 10.dp)) {
        Text(
            text = name,
            modifier = Modifier.weight(3.5f),
            color = LocalThemeColors.current.getPrimary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
        Spacer(modifier = Modifier.weight(0.5f))
        Text(
            text = quantity,
            modifier = Modifier.weight(1f).padding(start = 5.dp),
            color = LocalThemeColors.current.getPrimary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
        // The Box lets the price align to its end edge, so prices of different lengths line up on
        // the right.
        Box(modifier = Modifier.weight(1f).padding(start = 5.dp)) {
            Text(
                text = price,
                modifier = Modifier.align(Alignment.CenterEnd),
                color = LocalThemeColors.current.getPrimary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

@Composable
fun InfoRow(name: String, value: String) {
    // SpaceEvenly puts equal gaps before, between and after the label and the value, so the
    // value's position depends on both text widths rather than on a fixed column.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = CardPadding.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        LabelText(name)
        ValueText(value)
    }
}

@Composable
fun TotalText(text: String) {
    Text(text = text, color = LocalThemeColors.current.getPrimary(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
}

/**
 * Labels use the secondary color, while values and totals use the primary one; that contrast is
 * what separates captions from data on the card.
 */
@Composable
fun LabelText(text: String) {
    Text(text = text, color = LocalThemeColors.current.getSecondary(), fontSize = 14.sp, fontWeight = FontWeight.Normal)
}

@Composable
fun ValueText(text: String) {
    Text(text = text, color = LocalThemeColors.current.getPrimary(), fontSize = 14.sp, fontWeight = FontWeight.Normal)
}

/**
 * The caller supplies the modifier, so placement and padding are decided where it is used; it adds
 * only the 24sp bold primary-color style.
 */
@Composable
fun HeaderText(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalThemeColors.current.getPrimary(),
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
    )
}
