/*
 * Loads the profile through the view model's interactor; the given scope is unused.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

class ProfileRefresher(private val viewModel: MainViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.profileDataInteractor.loadProfile()
    }
}
