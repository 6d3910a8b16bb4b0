/*
 * When the observed lifecycle state is RESUMED, looks up the ProductsApi feature and asks its
 * catalog view model to fetch data if stale; in any other state it does nothing.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import features.FeatureRegistry
import products.ProductsApi
import app.di2.AppComponent
import app.tilesimpl.CatalogScreenModelImpl

suspend fun FeatureInitCoroutine(
    lifecycleState: MutableState<Lifecycle.State?>,
) {
    if (lifecycleState.value == Lifecycle.State.RESUMED) {
        // Throws IllegalStateException when no provider is registered or it yields something other
        // than ProductsApi. The next casts throw ClassCastException for other implementations.
        val feature = FeatureRegistry.providers[ProductsApi::class.java]?.get() as? ProductsApi
            ?: throw IllegalStateException("${ProductsApi::class.simpleName} feature not found")
        ((feature as AppComponent).getViewModel() as CatalogScreenModelImpl).fetchIfStale()
    }
}
