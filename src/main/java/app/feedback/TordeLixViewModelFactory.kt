package app.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.typesystem.TypeSystemAdapter
import holder.getViewModel

class TordeLixViewModelFactory(val viewModelId: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored. A T other than TordeLixViewModel fails only later, where the
        // result is used.
        return TypeSystemAdapter
            .createIndexedHolder(viewModelId).getViewModel() as T
    }
}
