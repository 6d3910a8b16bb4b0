package app.bonuses2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.addresses.ViewModelFactory
import app.bonuses3.BonusItem
import app.bonuses3.BonusesScreenMode
import app.bonuses3.DiscountsBlock
import app.bonuses3.InviteChangePromoCodeBlock
import app.bonuses3.OnCopyPromoCodeClickEvent
import app.bonuses3.OnInputPromoCodeButtonClickEvent
import app.bonuses3.OnInviteByLinkClickEvent
import app.bonuses3.OnPromoCodeInputScreenBackClickEvent
import app.bonuses3.PromoCodeBlock
import app.bonuses3.ReferralTextChangedAction
import app.bonuses3.TitleDescriptionBlock
import app.bonuses3.TitleState
import app.profile.ProfileFactory
import com.fastrunkitchen.R
import features.FeatureRegistry

/** The bonuses view model of [entry], built by the profile feature's factory. */
@Composable
internal fun bonusesViewModel(entry: NavBackStackEntry): BonusesViewModel {
    val factory = FeatureRegistry.features[ProfileFactory::class.java]?.get() as? ProfileFactory
        ?: throw IllegalStateException(ProfileFactory::class.simpleName + " feature not found")
    return viewModel(entry, factory = ViewModelFactory(2, factory))
}

/**
 * The bonuses screen: the blocks of the profile's bonus structure, in order, with the invite and
 * promo code buttons; the promo code input replaces them while its mode is on.
 */
@Composable
internal fun BonusesScreen(entry: NavBackStackEntry) {
    val viewModel = bonusesViewModel(entry)
    val state by viewModel.stateFlow.collectAsState()
    if (state.bottomSheet == BonusesScreenMode.PROMO_CODE_INPUT) {
        var code by remember { mutableStateOf("") }
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            TextField(code, { code = it })
            TextButton(onClick = { viewModel.dispatch(ReferralTextChangedAction(code)) }) {
                Text(stringResource(R.string.welcome_bonus_apply))
            }
            TextButton(onClick = { viewModel.dispatch(OnPromoCodeInputScreenBackClickEvent()) }) {
                Text(stringResource(R.string.back))
            }
        }
        return
    }
    LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        items(state.structure.size) { index ->
            BonusBlock(state.structure[index]) { viewModel.dispatch(it) }
        }
    }
}

/** One block of the bonus structure; its buttons send their promo events to [onEvent]. */
@Composable
internal fun BonusBlock(item: BonusItem, onEvent: (app.bonuses3.PromoEvent) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        when (item) {
            is TitleState -> {
                Text(item.title)
                Text(item.bonusAmount.toString())
            }
            is DiscountsBlock -> item.discounts.forEach { discount ->
                Text(listOfNotNull(discount.date, discount.amount.toString()).joinToString("  "))
            }
            is InviteChangePromoCodeBlock -> {
                Text(item.title)
                Text(item.description)
                Text(item.promoCode)
                TextButton(onClick = { onEvent(OnCopyPromoCodeClickEvent()) }) { Text(item.promoCode) }
                TextButton(onClick = { onEvent(OnInviteByLinkClickEvent()) }) { Text(item.buttonText) }
            }
            is PromoCodeBlock -> {
                Text(item.title)
                Text(item.description)
                TextButton(onClick = { onEvent(OnInputPromoCodeButtonClickEvent()) }) { Text(item.buttonText) }
            }
            is TitleDescriptionBlock -> {
                Text(item.title)
                Text(item.description)
            }
        }
    }
}

/**
 * One part of the bonus structure on its own sheet ([kind] 0 the rules: the title and description
 * blocks, 1 the levels: the title and the bonus amount, 2 the history: the discounts), with a
 * close button.
 */
@Composable
internal fun BonusPartScreen(entry: NavBackStackEntry, kind: Int, onClose: () -> Unit) {
    val viewModel = bonusesViewModel(entry)
    val state by viewModel.stateFlow.collectAsState()
    val items = state.structure.filter {
        when (kind) {
            0 -> it is TitleDescriptionBlock
            1 -> it is TitleState
            else -> it is DiscountsBlock
        }
    }
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        items.forEach { BonusBlock(it) { event -> viewModel.dispatch(event) } }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
