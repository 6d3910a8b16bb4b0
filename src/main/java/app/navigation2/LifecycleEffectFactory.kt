/*
 * Builds the body of a Compose DisposableEffect. The body registers a LifecycleStateObserver on
 * the current owner's lifecycle and returns a disposable that holds that lifecycle and observer.
 * The type picks a mode for each: 0 gives 0 and 0, 1 gives 3 and 2, 2 gives 4 and 3, and any other
 * value gives 5 and 4.
 */
package app.navigation2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

class LifecycleEffectFactory(
    lifecycleOwner: MutableState<LifecycleOwner>,
    @JvmField val stateHolder: MutableState<Any?>,
    @JvmField val type: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    /**
     * Kept as State and read only when the effect runs, so the owner current at that moment is the
     * one observed.
     */
    @JvmField
    val lifecycleOwner: State<LifecycleOwner> = lifecycleOwner

    fun createDisposable(
        scope: DisposableEffectScope,
    ): DisposableEffectResult {
        val owner = lifecycleOwner.value.lifecycle
        val lifecycleMode = when (type) {
            0 -> 0
            1 -> 3
            2 -> 4
            else -> 5
        }
        val observer = LifecycleStateObserver(
            stateHolder,
            lifecycleMode,
        )
        owner.addObserver(observer)
        val effectKind = when (type) {
            0 -> 0
            1 -> 2
            2 -> 3
            else -> 4
        }
        return LifecycleObserverDisposable(
            owner,
            observer,
            effectKind,
        )
    }

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        return createDisposable(
            p1,
        )
    }
}
