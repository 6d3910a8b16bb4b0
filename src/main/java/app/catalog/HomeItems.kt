package app.catalog

import address.UserAddress
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column as ColumnLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row as RowLayout
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.chat.chatUnreadCount
import app.feedback3.FeedbackWidget
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.fastrunkitchen.R
import di.PromoSheetHost
import androidx.lifecycle.viewmodel.compose.viewModel
import app.slider.BannerClickAction
import app.slider.BannersViewModel
import app.slider.CopyAndTrackAction
import app.status.DiscountWidget
import images.ImageFetcher
import promo.BasketKind
import promo.ButtonType
import promo.Promo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import com.google.android.play.core.review.ReviewInfo
import review.ReviewManagers
import recommendations.RecommendationsHost
import theme.MainTheme
import ui.theme.AppTheme

/*
 * The menu screen's list and header: the kitchen's image and state, the store review prompt, the
 * promos and the menu's sections, each section under the key "section_<index>" so the list's
 * position can be told in sections.
 */

private const val SECTION_KEY = "section_"

val DefaultPadding = 20.dp

val ContentPadding = DefaultPadding

/**
 * Connects the menu list with the header's category bar: the list reports the first section it
 * shows, and a tab of the bar moves the list to its section.
 */
class ListScrollTracker(private val listState: LazyListState, private val scope: CoroutineScope) {

    /** Moves the list to the section at [sectionIndex]. */
    fun scrollToSection(sectionIndex: Int) {
        val index = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == SECTION_KEY + sectionIndex }?.index
        scope.launch {
            if (index != null) {
                listState.animateScrollToItem(index)
            } else {
                // Sections lie after the list's leading items; the first visible section tells how many.
                val first = listState.layoutInfo.visibleItemsInfo.firstOrNull { (it.key as? String)?.startsWith(SECTION_KEY) == true }
                val firstSection = (first?.key as? String)?.removePrefix(SECTION_KEY)?.toIntOrNull()
                if (first != null && firstSection != null) listState.animateScrollToItem(first.index - firstSection + sectionIndex)
            }
        }
    }
}

/**
 * A [ListScrollTracker] for [listState] that reports, each time it changes, the index of the first
 * shown section and how far it is scrolled into, to [onScrolled].
 */
@Composable
fun rememberListScrollTracker(listState: LazyListState, onScrolled: (Int, Int) -> Unit): ListScrollTracker {
    val scope = rememberCoroutineScope()
    val callback = rememberUpdatedState(onScrolled)
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.firstOrNull { (it.key as? String)?.startsWith(SECTION_KEY) == true }
                ?.let { ((it.key as String).removePrefix(SECTION_KEY).toInt()) to -it.offset.coerceAtMost(0) }
        }.filterNotNull().distinctUntilChanged().collect { (index, offset) -> callback.value(index, offset) }
    }
    return remember(listState, scope) { ListScrollTracker(listState, scope) }
}

/**
 * The list of the menu screen. The top shows the kitchen's image with the profile, bonuses and
 * chat buttons and the delivery address (guests are asked to register instead); a closed kitchen
 * says so; the feedback widget asks about the latest delivered order (a dislike goes on to
 * [openNegativeFeedback]); the store review prompt asks whether the user likes the app (a yes goes on to the Play
 * review, a no to the comment [openReviewComment] opens); promos and sections follow. A dish added
 * to the basket opens its recommendations under the section.
 */
@OptIn(ExperimentalGlideComposeApi::class)
fun LazyListScope.homeItems(
    state: MenuViewState,
    recommendationsHost: RecommendationsHost,
    openProfile: () -> Unit,
    openChat: () -> Unit,
    openRegistration: () -> Unit,
    openAddressList: () -> Unit,
    onAddressAction: (String, Int) -> Unit,
    openBonuses: () -> Unit,
    openNewUserStories: (String, String) -> Unit,
    openTips: (String, String) -> Unit,
    openNegativeFeedback: () -> Unit,
    viewModel: CatalogViewModel,
    coroutineScope: CoroutineScope,
    context: Context,
    backgroundImage: MutableState<androidx.compose.ui.graphics.ImageBitmap?>,
    imageFetcher: ImageFetcher,
    onPromoClick: (String, Int) -> Unit,
    onRecommendationDishClick: (String, Int) -> Unit,
    onRecommendationClick: (String, Int) -> Unit,
    onAddToBasket: (String, Int) -> Unit,
    openMenuCategory: (String, String, Int, Boolean) -> Unit,
    onDishClick: (String, String) -> Unit,
    screenScopeHost: PromoSheetHost,
    openReviewComment: (String, Int, String) -> Unit
) {
    item(key = "top") {
        Box(modifier = Modifier.fillMaxWidth().height(180.dp)) {
            backgroundImage.value?.let {
                Image(bitmap = it, contentDescription = null, modifier = Modifier.fillMaxWidth().height(180.dp), contentScale = ContentScale.Crop)
            }
            RowLayout(
                modifier = Modifier.fillMaxWidth().padding(horizontal = DefaultPadding, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                TopButton("profile", if (state.isUserAuthorized) openProfile else openRegistration)
                TopButton("bonuses", if (state.isUserAuthorized) openBonuses else openRegistration)
                Spacer(Modifier.weight(1f))
                // The support's messages not read yet show on the chat's button.
                val unread by remember { chatUnreadCount() }.collectAsState()
                TopButton("chat", openChat, unread ?: 0)
            }
            Text(
                text = state.screenViewState.workingTime.orEmpty(),
                modifier = Modifier.align(Alignment.BottomStart).padding(ContentPadding),
                // Light over the kitchen's picture; the screen's own text colour without one.
                color = if (backgroundImage.value != null) MainTheme.colors.content else AppTheme.colors.textPrimary,
                fontSize = 14.sp
            )
        }
        Text(
            text = state.screenViewState.addressId?.let { stringResource(R.string.related_address_title) } ?: stringResource(R.string.related_address_text),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { if (state.isUserAuthorized) openAddressList() else openRegistration() }
                .padding(horizontal = DefaultPadding, vertical = 12.dp),
            fontWeight = FontWeight.Medium
        )
        // The selected address itself, under its line.
        state.screenViewState.address?.let { address ->
            Text(text = address, modifier = Modifier.padding(horizontal = DefaultPadding), fontSize = 14.sp)
        }
        // The search field opens the dish search of the menu.
        SearchField(onSearchFieldClicked = { viewModel.selectRoot("menu", null) })
    }
    if (!state.kitchenStatus.isActive && !state.isLoading) {
        item(key = "kitchen_closed") {
            ColumnLayout(modifier = Modifier.padding(ContentPadding)) {
                Text(text = state.kitchenStatus.title.orEmpty(), fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Text(text = state.kitchenStatus.text.orEmpty(), fontSize = 14.sp)
            }
        }
    }
    // The feedback of the latest delivered order, while the server asks for it in the widget.
    if (state.showFeedback) {
        item(key = "feedback") {
            FeedbackWidget(openNegativeFeedback = openNegativeFeedback)
        }
    }
    state.storeReview?.let { review ->
        item(key = "store_review") {
            // The Play review flow is asked for while the prompt shows; a yes launches it.
            val reviewManager = remember { ReviewManagers.create(context) }
            val reviewInfo = remember { mutableStateOf<ReviewInfo?>(null) }
            LaunchedEffect(review) { RequestReviewSuspend(state, reviewManager, reviewInfo)(this) }
            RowLayout(
                modifier = Modifier.fillMaxWidth().padding(ContentPadding),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = review.bannerText, modifier = Modifier.weight(1f))
                // A yes hides the prompt and hands on to the Play review flow; once it has run,
                // the like is recorded.
                Text(text = review.buttonDone, modifier = Modifier.clickable {
                    viewModel.updateState(viewModel.menuState) { it.copy(storeReview = null) }
                    coroutineScope.launch {
                        reviewInfo.value?.let { ReviewRequester(reviewManager, context, it).request() }
                        viewModel.saveList(review)
                    }
                })
                // A no hides the prompt and asks what to do better.
                Text(text = stringResource(R.string.no), modifier = Modifier.clickable {
                    viewModel.updateState(viewModel.menuState) { it.copy(storeReview = null) }
                    openReviewComment(review.id, 0, review.commentText)
                })
            }
        }
    }
    if (state.isUserAuthorized) {
        item(key = "discount_widget") {
            DiscountWidget(openBonuses = openBonuses, openStory = openNewUserStories)
        }
    }
    if (state.promos.isNotEmpty()) {
        item(key = "promos") {
            val banners = viewModel { BannersViewModel() }
            val clipboard = LocalClipboardManager.current
            val scope = rememberCoroutineScope()
            LazyRow(contentPadding = PaddingValues(horizontal = DefaultPadding), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(state.promos, key = { _, promo -> promo.id }) { position, promo ->
                    val copied = remember { mutableStateOf(false) }
                    ColumnLayout(modifier = Modifier.width(280.dp)) {
                        PromoBanner(promo) {
                            // Guests are asked to register (onPromoClick); a signed-in user's tap opens the banner's link.
                            onPromoClick(promo.id, position)
                            if (state.isUserAuthorized) BannerClickAction(banners, promo, BasketKind.MENU, position, context)()
                        }
                        if (promo.buttonText != null && promo.buttonType != ButtonType.WITHOUT_BUTTON && promo.buttonType != ButtonType.WITHOUT_CROSS_BUTTON) {
                            // The button copies its code (a clipboard promo) or opens the banner's link.
                            Text(
                                text = if (copied.value) stringResource(R.string.promocode_copied) else promo.buttonText,
                                modifier = Modifier.padding(top = 4.dp).clip(RoundedCornerShape(12.dp)).background(MainTheme.colors.accent)
                                    .clickable(onClick = CopyAndTrackAction(banners, promo, BasketKind.MENU, position, clipboard, scope, context, copied))
                                    .padding(horizontal = 12.dp, vertical = 6.dp),
                                color = MainTheme.colors.content
                            )
                        }
                    }
                }
            }
        }
    }
    itemsIndexed(state.dishes, key = { index, _ -> SECTION_KEY + index }) { index, section ->
        ColumnLayout(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
            if (section.title.isNotEmpty()) {
                RowLayout(modifier = Modifier.fillMaxWidth().padding(horizontal = DefaultPadding), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = section.title, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold, fontSize = 20.sp)
                    if (section is Row && section.showButton) {
                        Text(
                            text = section.button?.title.orEmpty(),
                            modifier = Modifier.clickable { openMenuCategory(section.id, section.title, index, section.showButton) }
                        )
                    }
                }
            }
            when (section) {
                is Row -> DishRail(section.items, section.title, onDishClick) { dish, position ->
                    onAddToBasket(dish.id, position)
                    recommendationsHost.open(dish.id)
                }
                is Collaboration -> DishRail(section.items, section.title, onDishClick) { dish, position ->
                    onAddToBasket(dish.id, position)
                    recommendationsHost.open(dish.id)
                }
                is Column -> section.items.forEach { row ->
                    RowLayout(modifier = Modifier.padding(horizontal = DefaultPadding), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        row.forEachIndexed { position, dish ->
                            DishCard(dish, Modifier.weight(1f), { onDishClick(dish.id, section.title) }) {
                                onAddToBasket(dish.id, position)
                                recommendationsHost.open(dish.id)
                            }
                        }
                    }
                }
                is SuperGroupBanner -> LazyRow(contentPadding = PaddingValues(horizontal = DefaultPadding), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsIndexed(section.getIcon().filterIsInstance<SuperGroupBannerItem>()) { position, banner ->
                        ColumnLayout(
                            modifier = Modifier.width(160.dp).clickable {
                                // A tile opens its super group: its category when it names one, else its source.
                                openMenuCategory(banner.groupId?.toString() ?: banner.sourceLink, banner.title, position, banner.groupId != null)
                            }
                        ) {
                            GlideImage(model = banner.foregroundImage, contentDescription = banner.title, modifier = Modifier.size(160.dp))
                            Text(text = banner.title, color = Color(banner.titleColor))
                        }
                    }
                }
                is SuperGroupLineButton -> LazyRow(contentPadding = PaddingValues(horizontal = DefaultPadding), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsIndexed(section.getIcon()) { position, line ->
                        Text(
                            text = line.title,
                            modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(MainTheme.colors.searchFieldBackground)
                                .clickable { openMenuCategory(line.sourceLink, line.title, position, false) }
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                        )
                    }
                }
            }
            // Recommendations of the section's dishes that were added to the basket
            val shown = section.getIcon().flatMap { if (it is List<*>) it else listOf(it) }.filterIsInstance<MenuItem>()
                .filter { recommendationsHost.isOpen(it.id) && it.recommendations.isNotEmpty() }
            shown.forEach { dish ->
                Text(
                    text = dish.recommendationsTitle ?: stringResource(R.string.recommendation_title),
                    modifier = Modifier.padding(horizontal = DefaultPadding, vertical = 8.dp),
                    fontWeight = FontWeight.Medium
                )
                DishRail(dish.recommendations, dish.recommendationsTitle.orEmpty(), { id, _ -> onRecommendationDishClick(id, 0) }) { recommended, position ->
                    onRecommendationClick(recommended.id, position)
                    onAddToBasket(recommended.id, position)
                }
            }
        }
    }
}

/** A button over the kitchen's picture; a [badge] above 0 shows beside its label. */
@Composable
private fun TopButton(label: String, onClick: () -> Unit, badge: Int = 0) {
    RowLayout(
        modifier = Modifier.clip(RoundedCornerShape(50)).background(MainTheme.colors.accent).clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = MainTheme.colors.content)
        if (badge > 0) {
            Text(
                text = badge.toString(),
                modifier = Modifier.clip(RoundedCornerShape(50)).background(MainTheme.colors.content).padding(horizontal = 6.dp),
                color = MainTheme.colors.accent,
                fontSize = 12.sp
            )
        }
    }
}

@Composable
private fun DishRail(dishes: List<MenuItem>, title: String, onDishClick: (String, String) -> Unit, onAdd: (MenuItem, Int) -> Unit) {
    LazyRow(contentPadding = PaddingValues(horizontal = DefaultPadding), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(dishes, key = { _, dish -> dish.listId }) { position, dish ->
            DishCard(dish, Modifier.width(if (dish.itemLayout == app.model.ItemSize.BIG) 240.dp else 150.dp), { onDishClick(dish.id, title) }) {
                onAdd(dish, position)
            }
        }
    }
}

/** A dish with its image, name and price; the price button adds it, unless it is disabled. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun DishCard(dish: MenuItem, modifier: Modifier, onClick: () -> Unit, onAdd: () -> Unit) {
    ColumnLayout(modifier = modifier.clickable(onClick = onClick)) {
        GlideImage(
            model = dish.imageUrl,
            contentDescription = dish.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )
        Text(text = dish.name, fontSize = 14.sp, maxLines = 2)
        val button = dish.button
        Text(
            text = if (button.isDisabled) button.disabledText.orEmpty() else "${button.price} ₽",
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(if (button.isDisabled || dish.disable) MainTheme.colors.searchFieldBackground else MainTheme.colors.accent)
                .clickable(enabled = !button.isDisabled && !dish.disable, onClick = onAdd)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = MainTheme.colors.content,
            fontWeight = FontWeight.Medium
        )
    }
}

/** A promo banner: its picture, title and description; a tap runs [onClick]. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PromoBanner(promo: Promo, onClick: () -> Unit) {
    ColumnLayout(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MainTheme.colors.searchFieldBackground)
            .clickable(onClick = onClick).padding(12.dp)
    ) {
        promo.backgroundImageUrl?.let {
            GlideImage(model = it, contentDescription = null, modifier = Modifier.fillMaxWidth().aspectRatio(2f), contentScale = ContentScale.Crop)
        }
        Text(text = promo.title.orEmpty(), fontWeight = FontWeight.Bold, fontSize = 16.sp)
        promo.description?.let { Text(text = it, fontSize = 14.sp) }
    }
}

/**
 * The header that slides in once the list is scrolled: the selected address (tapping it acts on
 * it) and the category bar, whose tabs move the list to their sections. Hidden while the user
 * scrolls down.
 */
@Composable
fun HomeHeader(
    state: MenuViewState,
    isVisible: Boolean,
    onAddressAction: (String, Int) -> Unit,
    scrollTracker: ListScrollTracker
) {
    if (!isVisible) return
    ColumnLayout(modifier = Modifier.fillMaxWidth().background(MainTheme.colors.background)) {
        state.screenViewState.addressId?.let { addressId ->
            Text(
                text = stringResource(R.string.related_address_title),
                modifier = Modifier.fillMaxWidth().clickable { onAddressAction(addressId, 0) }.padding(horizontal = DefaultPadding, vertical = 8.dp)
            )
        }
        LazyRow(contentPadding = PaddingValues(horizontal = DefaultPadding), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(state.categories, key = { _, category -> category.id + category.name }) { _, category ->
                val sectionIndex = state.dishes.indexOfFirst { it.id == category.id }
                Text(
                    text = category.name,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (category.isSelected) MainTheme.colors.accent else MainTheme.colors.searchFieldBackground)
                        .clickable(enabled = sectionIndex >= 0) { scrollTracker.scrollToSection(sectionIndex) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (category.isSelected) MainTheme.colors.content else Color.Unspecified
                )
            }
        }
    }
}

/**
 * Asks whether [address], found near the device, is where the user is; confirming selects it.
 */
@Composable
fun AddressHint(address: UserAddress?, onConfirm: () -> Unit) {
    if (address == null) return
    ColumnLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ContentPadding)
            .clip(RoundedCornerShape(16.dp))
            .background(MainTheme.colors.background)
            .padding(ContentPadding)
    ) {
        Text(text = stringResource(R.string.related_address_title), fontWeight = FontWeight.Bold)
        Text(text = address.address)
        Text(
            text = stringResource(R.string.related_address_yes),
            modifier = Modifier.padding(top = 8.dp).clip(RoundedCornerShape(12.dp)).background(MainTheme.colors.accent)
                .clickable(onClick = onConfirm).padding(horizontal = 12.dp, vertical = 6.dp),
            color = MainTheme.colors.content
        )
    }
}
