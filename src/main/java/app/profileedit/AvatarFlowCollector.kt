/*
 * Pushes each avatar from the interactor's endpoint flow into the view model until the flow ends.
 */
package app.profileedit

import kotlinx.coroutines.CoroutineScope

suspend fun AvatarFlowCollector(scope: CoroutineScope, viewModel: ProfileEditViewModel) {
    viewModel.profileDataInteractor.getAvatarEndpoint().collect { avatar ->
        viewModel.setAvatar(avatar)
    }
}
