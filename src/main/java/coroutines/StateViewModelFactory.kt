/*
 * Factory that ignores modelClass, creates a ScreenOwner from key and flag, and returns its
 * viewModel cast unchecked to T.
 */
package coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import screens.ScreenOwner

class StateViewModelFactory(private val key: String, private val flag: Boolean) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ScreenOwner.create(key, flag).viewModel() as T
}
