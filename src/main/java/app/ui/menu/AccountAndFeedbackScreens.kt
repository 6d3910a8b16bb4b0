/*
 * Compose UI for an account menu, a logout confirmation, a yes/no info sheet and an order feedback
 * form, plus a check for one kind of socket assertion error. The two screens share one pattern:
 * each builds its view model through a factory that passes in its arguments, collects its state
 * and a stream of one-off effects, and routes the system back button to the view model. State
 * flows down into the layout, user taps go back to the view model as calls, and each effect
 * becomes one of the navigation callbacks given by the caller.
 */
package app.ui.menu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.fastrunkitchen.R
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.imePadding
import theme.LocalAppColors as LocalExtendedColors
import ui.AppButton
import feedback.FeedbackEffect
import feedback.FeedbackViewModel
import kotlinx.coroutines.launch
import navigation.ProfileScreen
import profile.ProfileViewModel
import theme.appColors

/**
 * Renders the title and two equal-weight buttons; the 10dp spacer is taken out first and the rest
 * of the row's width is split in half between Yes and No. The title is a string resource id, so
 * callers can reuse the dialog for other questions.
 */
@Composable
fun showLogoutConfirmDialog(clickYes: () -> Unit, clickNo: () -> Unit, title: Int = R.string.are_you_sure_logout) {
    Column(
        modifier = Modifier.background(color = appColors().background)
            .navigationBarsPadding()
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            color = appColors().primary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )

        Row(
            modifier = Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 30.dp)
        ) {
            AppButton(
                text = stringResource(R.string.yes),
                onClick = clickYes,
                modifier = Modifier.weight(1f),
                backgroundColor = appColors().primary,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                textColor = appColors().background,
                elevation = 0.dp
            )

            Spacer(modifier = Modifier.width(10.dp))

            AppButton(
                text = stringResource(R.string.no),
                onClick = clickNo,
                modifier = Modifier.weight(1f),
                backgroundColor = appColors().secondary,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                textColor = appColors().primary,
                elevation = 0.dp
            )
        }
    }
}

/**
 * Возвращает true, если это ошибка от нативного сокета "getsockname failed".
 */
fun isGetsocknameError(e: AssertionError): Boolean {
    // Both conditions must hold: an error whose message contains the text but has no cause still
    // returns false, while one with a cause and a message such as "getsockname failed: EBADF"
    // returns true.
    e.cause ?: return false
    return e.message?.contains("getsockname failed") == true
}

@Composable
fun AccountMenuScreen(
    initScreen: ProfileScreen,
    canBackHandle: () -> Boolean,
    menuScreen: @Composable () -> Unit,
    openRegistration: () -> Unit,
    openAddresses: () -> Unit,
) {
    // The factory ignores modelClass and always builds a ProfileViewModel; because viewModel()
    // reuses a stored instance, initScreen only takes effect the first time the model is created
    // for this owner.
    val viewModel: ProfileViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(initScreen) as T
        }
    )
    val screenState by viewModel.viewState.collectAsState()
    // Effects start as null so nothing fires on first composition; any non-null effect, whatever
    // its type, opens the addresses screen, and an equal value emitted twice in a row does not
    // relaunch the effect.
    val effect by viewModel.effects.collectAsState(null)
    LaunchedEffect(effect) {
        if (effect != null) openAddresses()
    }
    val isMenu = screenState.screen == ProfileScreen.MENU
    // Back is only intercepted off the menu and when the caller allows it; otherwise the press
    // goes to the next handler, such as the navigation host.
    val canBack = !isMenu && canBackHandle()
    BackHandler(enabled = canBack) { viewModel.onBackPressed() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalExtendedColors.current.screenBackground)
    ) {
        // The menu is always shown on the MENU screen; other screens show the menu only outside
        // the unauthorized zone, and inside it they show a redirect to registration instead.
        if (!screenState.isUnauthorizedZone || isMenu) {
            menuScreen()
        } else {
            RegistrationRedirect(screenState.screen, openRegistration)
        }
    }
}

@Composable
fun EditableInfoRow(name: String, onChangeClicked: () -> Unit, onCancelClicked: () -> Unit) {
    // The sheet shadow uses rounded top corners only. The No button calls onCancelClicked and the
    // Yes button calls onChangeClicked.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .smoothShadowRounded(20.dp, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
        color = LocalExtendedColors.current.sheetBackground
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(text = name)
            Row {
                TextButton(onClick = onCancelClicked) {
                    Text(text = stringResource(R.string.no))
                }
                TextButton(onClick = onChangeClicked) {
                    Text(text = stringResource(R.string.yes))
                }
            }
        }
    }
}

@Composable
fun FeedbackScreen(
    navBackStackEntry: NavBackStackEntry,
    orderId: String,
    nextNavigation: (Int) -> Unit,
    onBack: () -> Unit,
    showSec3d: (authDataJson: String, String) -> Unit,
    openNewCard: (cardId: Int) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on orderId, so a new order gets a fresh lazy holder; the model inside is built only if
    // the fallback branch reads it.
    val fallbackViewModel = remember(orderId) { lazy { FeedbackViewModel(context, orderId) } }
    // Falls back to a view model outside the entry's store when the store can't be read.
    val isStoreAvailable = try {
        // The value is discarded; the property is read only to see whether it throws.
        navBackStackEntry.viewModelStore
        true
    } catch (e: Exception) {
        false
    }
    val viewModel = if (isStoreAvailable) {
        // This instance is created through the factory with the context and orderId and kept by
        // the current view model store owner, so it survives recomposition.
        viewModel<FeedbackViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    FeedbackViewModel(context, orderId) as T
            }
        )
    } else {
        fallbackViewModel.value
    }
    val state by viewModel.viewState.collectAsState()
    val effect by viewModel.effects.collectAsState(null)
    BackHandler { viewModel.onBackClicked() }
    val focusManager = LocalFocusManager.current
    LaunchedEffect(effect) {
        // Close clears focus before leaving so a focused comment field lets go first; the other
        // effects pass their payload straight to the matching callback, and null does nothing.
        when (val current = effect) {
            is FeedbackEffect.Close -> {
                focusManager.clearFocus()
                onBack()
            }
            is FeedbackEffect.Show3ds -> showSec3d(current.authDataJson, current.orderId)
            is FeedbackEffect.Next -> nextNavigation(current.destination)
            is FeedbackEffect.NewCard -> openNewCard(current.cardId)
            else -> Unit
        }
    }

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    var maxScroll by remember { mutableIntStateOf(0) }
    // Copied on every recomposition so that a change in content height, for example when the
    // keyboard padding grows, changes the effect key below.
    maxScroll = scrollState.maxValue
    // Re-runs whenever focus on the comment changes or the scroll range changes; while the comment
    // stays focused, each new range scrolls to the bottom again so the field stays in view.
    DisposableEffect(state.commentFocused, maxScroll) {
        if (state.commentFocused) {
            scope.launch { scrollState.animateScrollTo(maxScroll) }
        }
        onDispose { }
    }

    // Modifier order matters here: the fixed 20dp padding plus 16dp more on top (36dp in all) sits
    // outside the inset padding, and verticalScroll comes last so everything inside scrolls within
    // those bounds.
    Column(
        modifier = Modifier
                    .padding(20.dp)
                    .padding(top = 16.dp)
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(scrollState)
    ) {
        val title = state.title
        if (title != null) {
            Text(
                text = title,
                style = TextStyle(
                    color = LocalExtendedColors.current.hintText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 18.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The Column's scope is passed in so TagRow can lay out its children as part of this
        // column.
        TagRow(this, state.tags)
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.all_like_it),
            style = TextStyle(
                color = appColors().primary,
                fontSize = 24.sp,
                fontWeight = FontWeight(700),
                lineHeight = 26.sp
            )
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Both flags must already be non-null when the form renders, since the non-null assertions
        // throw otherwise.
        ThumbsFeedback(
            state.isLiked!!,
            state.isDisliked!!,
            { viewModel.onLikeClicked() },
            { viewModel.onDislikeClicked() }
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.leave_tips),
            style = TextStyle(
                color = appColors().primary,
                fontSize = 24.sp,
                fontWeight = FontWeight(700),
                lineHeight = 26.sp
            )
        )
        Spacer(modifier = Modifier.height(18.dp))
        showTipItem(
            state.tips,
            { tip -> viewModel.onTipSelected(tip) },
            { first, second -> viewModel.onTipChanged(first, second) }
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Focus is cleared before the card selection reaches the view model, so the keyboard
        // closes as the selection changes.
        ContentCard(state) { index ->
            focusManager.clearFocus()
            viewModel.onCardSelected(index)
        }
        Spacer(modifier = Modifier.height(42.dp))
        // The same isSendEnabled flag both disables the button and switches it to the disabled
        // colour; while isSending is true a loader is shown in the background colour.
        AppButton(
            text = stringResource(R.string.send),
            onClick = { viewModel.onSendClicked() },
            backgroundColor = if (state.isSendEnabled) appColors().primary else appColors().disabled,
            textColor = appColors().background,
            elevation = 0.dp,
            isLoading = state.isSending,
            loaderColor = appColors().background,
            enabled = state.isSendEnabled
        )
    }
    LaunchedEffect(state.isLiked, state.isDisliked) { }
}
