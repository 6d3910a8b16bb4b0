package app.catalog

import androidx.compose.foundation.lazy.LazyListState

/**
 * What the menu screen does for an action of its view model (CatalogViewModel.mapEvent). List
 * moves and search are handled by the list ([handle]); screen changes by the screen
 * ([handleNavigation]). Each event is handled by one of the two and ignored by the other.
 */
sealed class HomeEvent {

    /** The list goes back to its first item. */
    object ScrollToTop : HomeEvent()

    /** The search of [root] opens; [fromSource] tells whether a screen asked for it. */
    class OpenSearch(val root: String, val fromSource: Boolean) : HomeEvent()

    /** The new-user stories open. */
    object OpenNewUserStories : HomeEvent()

    /** The page at [link] opens. */
    class OpenQuestion(val link: String) : HomeEvent()

    /** The tips of the order [orderId] open. */
    class OpenNewTips(val orderId: String) : HomeEvent()

    suspend fun handle(
        listState: LazyListState,
        openReviewComment: (String, Int, String) -> Unit,
        openRegistration: () -> Unit,
        openSearch: (String, Boolean) -> Unit
    ) {
        when (this) {
            ScrollToTop -> listState.animateScrollToItem(0)
            is OpenSearch -> openSearch(root, fromSource)
            else -> Unit
        }
    }

    fun handleNavigation(
        openNewAddress: () -> Unit,
        openQuestion: (String) -> Unit,
        openNewUserStories: (String, String) -> Unit,
        openNewTips: (String, String) -> Unit
    ) {
        when (this) {
            OpenNewUserStories -> openNewUserStories(NEW_USER_STORIES, SOURCE)
            is OpenQuestion -> openQuestion(link)
            is OpenNewTips -> openNewTips(orderId, SOURCE)
            else -> Unit
        }
    }

    companion object {
        private const val NEW_USER_STORIES = "new_user"
        private const val SOURCE = "menu"
    }
}
