/*
 * Holds reusable lambdas for lists and state updates. Some build keys and content types for promo
 * and super-group line rows. Others return edited copies of feedback, menu, categories-screen,
 * search, super-group and address-create states, changing only the fields they name. The rest are
 * identity and constant functions and two composable chat-list rows. Because they are vals on an
 * object, each call site gets the same lambda instance every time.
 */
package app.delivery

import address2.AddressContentTarget
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import address2.AddressCreateViewState
import app.catalog.MenuViewState
import app.catalog.SuperGroupLineButtonItem
import app.feedback4.FeedbackState
import menu.MenuCategoriesScreenState
import app.model.MenuCategory
import promo.Promo
import app.search.event.SearchMode
import app.search.event.SearchState
import app.supergroup.SuperGroupState
import ui.theme.AppTheme

object ActionMapper {
    /**
     * True for a category with at least one item; MAIN_MENU runs the same test.
     */
    val HAS_ITEMS: (MenuCategory) -> Boolean = { it.items.isNotEmpty() }
    /**
     * Builds a per-promo key, e.g. "promo:42" for id 42, so keys are unique only as long as promo
     * ids are; NONE gives every promo the one content type "promo".
     */
    val INITIAL_INDEX = { promo: Promo -> "promo:${promo.id}" }
    val NONE = { promo: Promo -> "promo" }
    /**
     * Uses the same scheme for super-group line buttons, e.g. "sg_line:7", with
     * SG_LINE_CONTENT_TYPE as their shared content type.
     */
    val PAGE_SIZE_TWO = { item: SuperGroupLineButtonItem -> "sg_line:${item.id}" }
    val SG_LINE_CONTENT_TYPE = { item: SuperGroupLineButtonItem -> "sg_line" }
    /**
     * Each feedback transform flips one progress flag (like, close or dislike) on feedbackUi; when
     * feedbackUi is null, the safe call keeps it null and only the outer state is copied.
     */
    val APPLY_UNIVERSAL = { feedbackState: FeedbackState -> feedbackState.copy(feedbackUi = feedbackState.feedbackUi?.copy(likeProgress = false)) }
    val UNKNOWN = { feedbackState: FeedbackState -> feedbackState.copy(feedbackUi = feedbackState.feedbackUi?.copy(closeProgress = true)) }
    val BACKGROUND_GRAY = { feedbackState: FeedbackState -> feedbackState.copy(feedbackUi = feedbackState.feedbackUi?.copy(closeProgress = false)) }
    val DIVIDER = { feedbackState: FeedbackState -> feedbackState.copy(feedbackUi = feedbackState.feedbackUi?.copy(dislikeProgress = true)) }
    val TITLE = { feedbackState: FeedbackState -> feedbackState.copy(feedbackUi = feedbackState.feedbackUi?.copy(dislikeProgress = false)) }
    val SUBTITLE = { feedbackState: FeedbackState -> feedbackState.copy(feedbackUi = feedbackState.feedbackUi?.copy(likeProgress = true)) }
    /**
     * Both ignore their input and return an empty FeedbackState(null).
     */
    val INVALID_MODE = { feedbackState: FeedbackState -> FeedbackState(null) }
    val CLEAR_FEEDBACK = { feedbackState: FeedbackState -> FeedbackState(null) }
    val INDEX_IDENTITY = { i: Int -> i }
    val POSITION_IDENTITY = { i: Int -> i }
    /**
     * Both hide the feedback block and keep every other menu field.
     */
    val ADDRESS_LOADED = { menuViewState: MenuViewState -> menuViewState.copy(showFeedback = false) }
    val ADDRESS_INPUT = { menuViewState: MenuViewState -> menuViewState.copy(showFeedback = false) }
    val MAIN_MENU = { menuCategory: MenuCategory -> menuCategory.items.isNotEmpty() }
    val SHOW_LOADING = { menuCategoriesScreenState: MenuCategoriesScreenState -> menuCategoriesScreenState.copy(loading = true) }
    /**
     * The search resets differ. CATEGORIES clears only the query. CATEGORY also returns to
     * category mode, drops the result and stops loading. DISH does the same but keeps the result
     * and drops selectedCategoryContent instead.
     */
    val CATEGORIES = { searchState: SearchState -> searchState.copy(search = "") }
    val CATEGORY = { searchState: SearchState -> searchState.copy(search = "", target = SearchMode.CATEGORIES, result = null, isLoading = false) }
    val DISH = { searchState: SearchState -> searchState.copy(search = "", target = SearchMode.CATEGORIES, isLoading = false, selectedCategoryContent = null) }
    /**
     * Both only switch loading on, keeping the query and any results.
     */
    val RECOMMENDATIONS = { searchState: SearchState -> searchState.copy(isLoading = true) }
    val START_SEARCH_LOADING = { searchState: SearchState -> searchState.copy(isLoading = true) }
    /**
     * Halves the value, e.g. 24f becomes 12f.
     */
    val SEARCH_EMPTY = { f: Float -> f * 0.5f }
    val MAIN = { superGroupState: SuperGroupState ->
        superGroupState.copy(nextGroup = null)
    }
    /** The catalog has no group after the current one: no next-group card. */
    val NoNextGroup = { superGroupState: SuperGroupState ->
        superGroupState.copy(nextGroup = null)
    }
    /**
     * Turns loading on and keeps nextGroup and all other fields as they are.
     */
    val SEARCH = { superGroupState: SuperGroupState ->
        superGroupState.copy(loading = true)
    }
    /**
     * Switches the address screen to its input content; the typed and selected address stay.
     */
    val HELP = { address: AddressCreateViewState -> address.copy(contentTarget = AddressContentTarget.ADDRESS_INPUT) }
    /**
     * Constant callbacks that ignore their argument, returning null and Unit.
     */
    val TO_NULL = { _: Any? -> null }
    val IGNORE = { _: Any? -> Unit }

    /** The chat list's first item: the gap between the input bar and the newest message. */
    val header: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

    /** A chat list row shown while a page of messages loads. */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppTheme.colors.accent)
        }
    }
}
