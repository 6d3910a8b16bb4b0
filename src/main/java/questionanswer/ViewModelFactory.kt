/*
 * Creates a view model for a string key in one of two ways picked by kind: kind 0 builds one
 * through x_2 from the registered ApiModel feature, and any other kind asks ScreenOwner for that
 * key.
 */
package questionanswer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import features.Feature
import features.FeatureRegistry
import javax.inject.Provider
import app.model5.ApiModel
import app.screen.ScreenOwner
import app.typesystem.TypeSystemAdapter
import com.google.firebase.messaging.x_2

class ViewModelFactory(
    private val key: String,
    private val kind: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (kind) {
            0 -> {
                val provider: Provider<*>? = FeatureRegistry.providers[ApiModel::class.java]
                // A missing provider or a feature that is not an ApiModel ends in
                // IllegalStateException from error below.
                val feature: Feature? = provider?.get() as Feature?
                val apiModel = feature as? ApiModel
                    ?: error("${ApiModel::class.simpleName} feature not found")
                x_2(
                    TypeSystemAdapter(),
                    apiModel,
                    key,
                ).m()
            }
            else -> ScreenOwner.forKey(key).createViewModel()
        } as T
    }
}
