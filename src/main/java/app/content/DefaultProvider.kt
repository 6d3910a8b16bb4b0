/*
 * Acts as a zero-argument function whose result is chosen by the integer kind given at
 * construction. invoke maps each kind to a constant, a new collection or Handler, a shared Source
 * instance, or a view model, and kind 24 throws instead. Source lookup and view-model creation are
 * split into their own methods and are selected by the same kind. The companion keeps prebuilt
 * instances for most kinds.
 */
package app.content

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.menu.recommendations.ScopeHolder
import app.platform.PlatformInfo
import app.slider.BannersViewModel
import kotlinx.coroutines.cancel
import core.Source
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import sources.BinarySource
import sources.ChunkedSource
import sources.DefaultSource
import sources.LinearSource
import sources.ReversedSource
import unnamed.AppModule
import androidx.lifecycle.viewModelScope

class DefaultProvider(val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /** Creates the view model and cancels its scope right away. */
    fun createViewModel(): ViewModel = when (kind) {
        // Kinds 25 and 26 both build a BannersViewModel; every other kind that reaches this method
        // uses AppModule.createMessageHandler.
        25 -> {
            val viewModel = BannersViewModel()
            viewModel.viewModelScope.cancel(null)
            viewModel
        }
        26 -> {
            val viewModel = BannersViewModel()
            viewModel.viewModelScope.cancel(null)
            viewModel
        }
        else -> {
            val viewModel = AppModule.createMessageHandler()
            viewModel.viewModelScope.cancel(null)
            viewModel
        }
    }

    /**
     * Kinds 19 to 22 each map to their own shared instance; kind 23 and all others get
     * DefaultSource.
     */
    fun sourceInstance(): Source = when (kind) {
        19 -> BinarySource.instance
        20 -> LinearSource.instance
        21 -> ReversedSource.instance
        22 -> ChunkedSource.instance
        else -> DefaultSource.instance
    }

    /**
     * Kinds 1, 11, 12, 13, 18 and 28 create a new object on every call, and each view-model kind
     * builds a fresh view model. Unlisted kinds such as 3 to 10, 14, 15 and anything above 28 fall
     * through to createViewModel.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> null
        1 -> Handler(Looper.getMainLooper())
        2 -> Unit
        11 -> LinkedHashMap<Any?, Any?>()
        12 -> ArrayList<Any?>()
        13 -> ArrayList<Any?>()
        16 -> Any::class.java
        17 -> null
        18 -> PlatformInfo()
        19 -> sourceInstance()
        20 -> sourceInstance()
        21 -> sourceInstance()
        22 -> sourceInstance()
        23 -> sourceInstance()
        // error throws an IllegalStateException, so this kind never returns a value.
        24 -> error("No colors palette provided")
        25 -> createViewModel()
        26 -> createViewModel()
        27 -> Unit
        28 -> ScopeHolder()
        else -> createViewModel()
    }

    /**
     * There are no prebuilt instances for kinds 18, 25 and 26; callers of those kinds construct
     * their own.
     */
    companion object {
        @JvmField val nullValue = DefaultProvider(0)
        @JvmField val mainHandler = DefaultProvider(1)
        @JvmField val unitValue = DefaultProvider(2)
        @JvmField val newLinkedMapProvider = DefaultProvider(11)
        @JvmField val newListProvider = DefaultProvider(12)
        @JvmField val newSecondListProvider = DefaultProvider(13)
        @JvmField val newPlainProvider = DefaultProvider(16)
        @JvmField val nullProvider = DefaultProvider(17)
        @JvmField val newSerializerProvider = DefaultProvider(19)
        @JvmField val newContextProvider = DefaultProvider(20)
        @JvmField val newRegistryProvider = DefaultProvider(21)
        @JvmField val newDispatcherProvider = DefaultProvider(22)
        @JvmField val newTypeProvider = DefaultProvider(23)
        @JvmField val newErrorProvider = DefaultProvider(24)
        @JvmField val unitSupplier = DefaultProvider(27)
        @JvmField val newBuilderProvider = DefaultProvider(28)
    }
}
