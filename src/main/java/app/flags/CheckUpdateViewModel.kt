/*
 * Exposes the use case's update state and starts one update check when the view model is created.
 * The check runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.flags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.update.domain.CheckUpdateUseCase
import kotlinx.coroutines.launch

class CheckUpdateViewModel(
    private val checkUpdateUseCase: CheckUpdateUseCase
) : ViewModel() {

    val updateState = checkUpdateUseCase.updateState

    init {
        viewModelScope.launch {
            checkUpdateUseCase.check()
        }
    }
}
