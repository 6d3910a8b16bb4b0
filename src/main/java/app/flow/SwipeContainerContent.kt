/*
 * Composes a swipeable list by remembering three things: a SwipeSettleCoroutine keyed on the drag
 * state and onSwipe, a layout state shared by a layout callback and the list content, and that
 * content itself. It then passes them, with the scroll, fling and interaction objects, to the
 * final call. Each remembered value sits in its own replaceable group, so the groups must keep
 * this order on every pass.
 */
package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import events.SwipeEvent
import groups.GroupHelpers
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import listing.StateCallback
import listing.SwipeListContent
import androidx.compose.ui.Modifier

class SwipeContainerContent(

    val onSwipe: (SwipeEvent) -> Unit,
    val scrollState: v0.b1_2,
    val flingBehavior: w0.g0_2,
    val interactionSource: v0.f_2,
    val onSwipeSettled: (SwipeEvent) -> Unit,
    val enabled: Boolean,
    val tag: String?

) : Lambda<Unit>(5),
    Function5<v0.t_2, Modifier, s0.h0_2, Composer, Int, Unit> {

    override fun invoke(
        scope: v0.t_2, modifier: Modifier, dragState: s0.h0_2,
        composer: Composer, changed: Int,
    ) {

        // Merges the caller's bits with the composer's own compare for any parameter the caller
        // left unknown: 32 or 16 for the modifier, 256 or 128 for the drag state; the scope is
        // never compared.
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = (if ((composer as ComposerImpl).changed(modifier)) 32 else 16) or changed
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).changed(dragState)) 256 else 128)
        }

        // Worked case: changed = 0x400 with both compares unchanged gives dirty = 0x400 | 16 | 128
        // = 1168, so the body skips when the composer is skipping.
        if ((dirty and 0x16d1) == 1168 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {

            val currentValue = dragState.f()
            val impl = composer as ComposerImpl

            // Settles the drag whenever its current value changes
            impl.startReplaceableGroup(1432876122)
            // Taken from dirty, so a change reported by the caller counts too.
            val dragStateChanged = (dirty and 0x380) == 256
            val onSwipe = this.onSwipe
            val effectInvalid = dragStateChanged or impl.changedInstance(onSwipe)
            var effect = impl.rememberedValue()
            // Each rememberedValue read below is compared with this value to spot an empty slot.
            val empty = id.e_2.d
            if (effectInvalid || effect === empty) {
                effect = SwipeSettleCoroutine(dragState, onSwipe)
                impl.updateRememberedValue(effect)
            }
            val settleEffect = effect as suspend CoroutineScope.() -> Unit
            impl.end(false)
            yl.e_2.f(currentValue, settleEffect, impl)

            // State shared by the layout callback and the list content
            impl.startReplaceableGroup(1432876378)
            var remembered = impl.rememberedValue()
            if (remembered === empty) {
                // Created once and never keyed, so the callback and the content share one state
                // object.
                remembered = fm.c1_2.T(null)
                impl.updateRememberedValue(remembered)
            }
            val layoutState = remembered as MutableState<Any?>
            var callback = GroupHelpers.endAndRemembered(impl, false, 1432876530)
            if (callback === empty) {
                callback = StateCallback(layoutState, 9)
                impl.updateRememberedValue(callback)
            }
            val onLayout = callback as (Any?) -> Unit
            impl.end(false)

            val listModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.ui.layout.a_2.j(modifier, onLayout)
            )

            impl.startReplaceableGroup(1432876817)
            // Plain or, not ||, so every changed call runs on each pass; skipping one would shift
            // the composer's slots for the calls after it.
            val settledChanged = impl.changedInstance(onSwipeSettled) or impl.changed(enabled)
            val contentInvalid = impl.changedInstance(onSwipe) or settledChanged or impl.changed(tag)
            var content = impl.rememberedValue()
            if (contentInvalid || content === empty) {
                content = SwipeListContent(onSwipeSettled, enabled, onSwipe, layoutState, tag)
                impl.updateRememberedValue(content)
            }
            val listContent = content as (Any?) -> Unit
            impl.end(false)

            androidx.camera.extensions.internal.sessionprocessor.d_2.j(
                listModifier,
                scrollState,
                flingBehavior, false,
                false, interactionSource,
                null, listContent, impl,
                1572864,
                24
            )
        }
    }
}
