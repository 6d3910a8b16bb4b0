/*
 * Feeds each icon from the app icon use case's flow into the view model.
 */
package app.profileedit

import kotlinx.coroutines.CoroutineScope

suspend fun ProfileFlowCollector(scope: CoroutineScope, viewModel: ProfileEditViewModel) {
    viewModel.appIconUseCase.iconFlow.collect { icon ->
        viewModel.setAppIcon(icon)
    }
}
