package app.bonuses2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.addresses.ViewModelFactory
import app.bonuses3.BonusItem
import app.bonuses3.BottomSheetEvent
import app.bonuses3.DiscountsBlock
import app.bonuses3.InviteChangePromoCodeBlock
import app.bonuses3.PromoCodeBlock
import app.bonuses3.ReferralTextChangedAction
import app.bonuses3.TitleDescriptionBlock
import app.bonuses3.TitleState
import app.navigation2.BonusHistoryRoute
import app.navigation2.BonusLevelsRoute
import app.navigation2.BonusRulesRoute
import app.navigation2.NavRoute
import app.profile.ProfileFactory
import com.fastrunkitchen.R
import features.FeatureRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/** The bonuses view model of [entry], built by the profile feature's factory. */
@Composable
internal fun bonusesViewModel(entry: NavBackStackEntry): BonusesViewModel {
    val factory = FeatureRegistry.features[ProfileFactory::class.java]?.get() as? ProfileFactory
        ?: throw IllegalStateException(ProfileFactory::class.simpleName + " feature not found")
    return viewModel(entry, factory = ViewModelFactory(2, factory))
}

/**
 * The bonuses screen: the user's level and balance (the structure's title block), the links to
 * the rules, the levels and the history ([openPart] opens their routes), the invite with the
 * referral code and the promo code block. The promo code input is a bottom sheet; the view model's
 * sheet, share and copy actions run through [PromoEventEffect].
 */
@Composable
internal fun BonusesScreen(entry: NavBackStackEntry, openPart: (NavRoute) -> Unit = {}) {
    val viewModel = bonusesViewModel(entry)
    val state by viewModel.stateFlow.collectAsState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val keyboard = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val action = remember(viewModel) { viewModel.observeWithCompletion().filterIsInstance<BottomSheetEvent>() }.collectAsState(null)
    LaunchedEffect(action.value) {
        @Suppress("UNCHECKED_CAST")
        if (action.value != null) PromoEventEffect(keyboard, sheetState, context, clipboard, action as State<BottomSheetEvent>)(this)
    }
    // A hidden sheet hides the keyboard.
    LaunchedEffect(sheetState.currentValue) {
        (PurchaseStateCollector(sheetState, keyboard, null) as suspend CoroutineScope.() -> Unit)()
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            var code by remember { mutableStateOf("") }
            Column(Modifier.fillMaxWidth().padding(20.dp)) {
                TextField(code, { code = it })
                TextButton(onClick = { viewModel.dispatch(ReferralTextChangedAction(code)) }) {
                    Text(stringResource(R.string.welcome_bonus_apply))
                }
                TextButton(onClick = EventSender(viewModel, 3)) { Text(stringResource(R.string.back)) }
            }
        },
    ) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 10.dp)) {
            state.structure.filterIsInstance<TitleState>().forEach { BonusBlock(it, viewModel) }
            TextButton(onClick = { openPart(BonusRulesRoute) }) { Text(stringResource(R.string.bonus_rules)) }
            TextButton(onClick = { openPart(BonusLevelsRoute) }) { Text(stringResource(R.string.bonus_levels)) }
            TextButton(onClick = { openPart(BonusHistoryRoute) }) { Text(stringResource(R.string.bonus_history)) }
            state.structure.filter { it is InviteChangePromoCodeBlock || it is PromoCodeBlock }.forEach { BonusBlock(it, viewModel) }
        }
    }
}

/** One block of the bonus structure; its buttons send their promo events to [viewModel]. */
@Composable
internal fun BonusBlock(item: BonusItem, viewModel: BonusesViewModel) {
    Column(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        when (item) {
            is TitleState -> {
                ActionContentLambda(this, stringResource(R.string.bonus_level), item.title, 0, 0)()
                ActionContentLambda(this, stringResource(R.string.bonus_balance), item.bonusAmount.toString(), 0, 0)()
            }
            is DiscountsBlock -> {
                if (item.discounts.isEmpty()) ActionContentLambda(this, stringResource(R.string.bonus_history), stringResource(R.string.bonus_history_empty), 0, 0)()
                item.discounts.forEach { discount ->
                    ActionContentLambda(this, discount.date?.let { stringResource(R.string.bonus_expires, it) }.orEmpty(), "+${discount.amount}", 0, 1)()
                }
            }
            is InviteChangePromoCodeBlock -> {
                ActionContentLambda(this, item.title, item.description, 0, 0)()
                TextButton(onClick = EventSender(viewModel, 0), Modifier.padding(horizontal = 6.dp)) { Text(item.promoCode) }
                TextButton(onClick = EventSender(viewModel, 1), Modifier.padding(horizontal = 6.dp)) { Text(item.buttonText) }
            }
            is PromoCodeBlock -> {
                ActionContentLambda(this, item.title, item.description, 0, 0)()
                TextButton(onClick = EventSender(viewModel, 2), Modifier.padding(horizontal = 6.dp)) { Text(item.buttonText) }
            }
            is TitleDescriptionBlock -> ActionContentLambda(this, item.title, item.description, 0, 1)()
        }
    }
}

/**
 * One part of the bonus structure on its own screen, with a close button: [kind] 0 the rules, 1
 * the levels (the structure's blocks of those types; the title block comes first, then one block
 * per item of the profile's structure), 2 the history (the discounts block).
 */
@Composable
internal fun BonusPartScreen(entry: NavBackStackEntry, kind: Int, onClose: () -> Unit) {
    val viewModel = bonusesViewModel(entry)
    val state by viewModel.stateFlow.collectAsState()
    val profile by viewModel.profileDataInteractor.profileState.collectAsState()
    val types = listOf("title") + profile?.bonuses?.structure.orEmpty().map { it.type }
    val type = when (kind) {
        0 -> "rules"
        1 -> "levels"
        else -> "discounts"
    }
    val title = when (kind) {
        0 -> R.string.bonus_rules
        1 -> R.string.bonus_levels
        else -> R.string.bonus_history
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 20.dp)) {
        Text(stringResource(title), Modifier.padding(horizontal = 16.dp))
        state.structure.filterIndexed { index, _ -> types.getOrNull(index) == type }.forEach { BonusBlock(it, viewModel) }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
