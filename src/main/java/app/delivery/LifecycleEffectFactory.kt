package app.delivery

import androidx.lifecycle.LifecycleOwner
import app.navigation2.LifecycleStateObserver
import app.navigation2.LifecycleObserverDisposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Lambda

/** Body of a DisposableEffect that adds a lifecycle observer built around [state]. */
class LifecycleEffectFactory(
    private val lifecycleOwner: LifecycleOwner,
    private val state: MutableState<Any?>,
    private val variant: Int,
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {

    fun create(scope: DisposableEffectScope): DisposableEffectResult =
        when (variant) {
            // Variant 0 and every other value differ only in the numbers passed to LifecycleStateObserver and
            // ko.g_2.
            0 -> {
                val observer = LifecycleStateObserver(state, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                // The returned value holds the owner and the observer that was just added.
                LifecycleObserverDisposable(lifecycleOwner.lifecycle, observer, 2)
            }
            else -> {
                val observer = LifecycleStateObserver(state, 2)
                lifecycleOwner.lifecycle.addObserver(observer)
                LifecycleObserverDisposable(lifecycleOwner.lifecycle, observer, 3)
            }
        }

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult = create(p1)
}
