/*
 * Seeds the screen from a cached profile or else shows loading, then triggers a profile load and
 * forwards each profile state through CategoryMapper with index 0.
 */
package app.profile4

class ProfileStateLoader(private val viewModel: ProfileViewModel) {
    suspend fun load() {
        val oldState = viewModel.profileDataInteractor.profileState.value
        if (oldState != null) {
            viewModel.updateState(ProfileUserStateUpdater(oldState))
        } else {
            viewModel.updateState { copy(isLoading = true) }
        }

        viewModel.profileDataInteractor.loadProfile()

        viewModel.profileDataInteractor.profileState.collect(CategoryMapper(viewModel, 0))
    }
}
