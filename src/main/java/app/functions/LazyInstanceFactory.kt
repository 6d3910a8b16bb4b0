/*
 * A zero-argument factory: mode 0 builds a TordeLixViewModelFactory for variantId, and any other
 * mode fetches the view model for an indexed holder and returns it with its scope already
 * cancelled.
 */
package app.functions

import androidx.lifecycle.viewModelScope
import app.feedback.TordeLixViewModelFactory
import app.typesystem.TypeSystemAdapter
import holder.getViewModel
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Lambda

class LazyInstanceFactory(
    val variantId: Int,
    val createMode: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (createMode) {
            0 -> TordeLixViewModelFactory(variantId)
            else -> {
                val adaptedId = TypeSystemAdapter.createIndexedHolder(variantId).getViewModel()

                // Cancelling the scope stops its running coroutines, and any later launch in that
                // scope will not run.
                adaptedId.viewModelScope.cancel(null)
                adaptedId
            }
        }
    }
}
