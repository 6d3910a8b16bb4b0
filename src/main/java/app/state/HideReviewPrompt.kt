package app.state

import app.catalog.MenuViewState

/**
 * Hides the store review prompt of the menu: the state no longer holds a review to ask about.
 */
object HideReviewPrompt : (MenuViewState) -> MenuViewState {
    override fun invoke(state: MenuViewState): MenuViewState = state.copy(storeReview = null)
}
