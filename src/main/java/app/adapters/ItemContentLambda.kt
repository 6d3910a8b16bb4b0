/*
 * One Function3 class stands in for three different lambdas, chosen by kind. Kind 0 builds a
 * scroll modifier from a ScrollerPosition. Kind 1 draws a NegativeFeedbackContent button whose
 * colours follow its checked flag. Every other kind draws a Collaboration hint item inside a
 * LazyItemScope. The generic invoke casts its arguments and routes kinds 1 and above to the typed
 * three-argument invoke, which branches on kind again. Each impl.Z call is matched by an
 * impl.s(false) in the same branch, and that pairing must be kept whenever a branch is edited.
 */
package app.adapters

import androidx.compose.foundation.lazy.LazyItemScope
import app.collaboration.Collaboration
import chat.NegativeFeedbackContent

class ItemContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * The type of this field depends on kind: a NegativeFeedbackContent for kind 1, a
     * Collaboration for kinds above 1, and a ScrollerPosition for kind 0.
     */
    val state: Any?
    val callback: Any?
    val optional: Boolean
    /**
     * This field selects the behaviour in both invoke methods, so it must match the types given
     * for state and callback.
     */
    val kind: Int

    /**
     * This constructor always fixes kind to 1, so it produces the feedback-button variant.
     */
    constructor(state: NegativeFeedbackContent, callback: () -> Unit, flag: Boolean) {
        kind = 1
        this.state = state
        this.callback = callback
        optional = flag
    }

    /**
     * This is the general constructor. The caller must pair kind with state and callback objects
     * of the types that branch expects, or the casts in invoke will fail.
     */
    constructor(state: Any?, callback: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.state = state
        optional = flag
        this.callback = callback
    }

    fun invoke(scope: LazyItemScope, composer: androidx.compose.runtime.Composer, changedFlags: Int) {
        if (kind == 1) {
            // Drawing is skipped only when the masked flags equal 16 and F() is true. For example,
            // changedFlags 16 may skip, but 17 masks to 17 and always draws.
            if ((changedFlags and 0x51) == 16) {
                val skipping = composer as j1.p_2
                if (skipping.F()) {
                    skipping.T()
                    return
                }
            }

            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(v1.i_2.b, 24), composer)

            val accentColor = a.a_2.s(composer).h()
            state as NegativeFeedbackContent
            val impl = composer as j1.p_2
            // A checked item takes its text colour from d() and its background from h(), which is
            // also the accent colour. An unchecked item uses f() and e() instead.
            val textColor = if (state.checked) {
                impl.Z(1425025603)
                a.a_2.s(impl).d()
            } else {
                impl.Z(1425025641)
                a.a_2.s(impl).f()
            }
            impl.s(false)
            val backgroundColor = if (state.checked) {
                impl.Z(1425025730)
                a.a_2.s(impl).h()
            } else {
                impl.Z(1425025768)
                a.a_2.s(impl).e()
            }
            impl.s(false)

            a7.j_2.q(
                state.buttonText,
                callback as () -> Unit,
                null,
                textColor,
                null,
                0L,
                backgroundColor,
                0.0f,
                optional,
                accentColor,
                state.checked,
                false,
                0.0f,
                0L,
                composer,
                0,
                0,
                14516
            )
        } else {
            var flags = changedFlags
            // When the low bits under 0xe are empty, bit 4 or bit 2 is added depending on
            // g(scope). For example, changedFlags 16 with g false becomes 18, which passes the
            // skip test below.
            if ((flags and 0xe) == 0) {
                flags = flags or (if ((composer as j1.p_2).g(scope)) 4 else 2)
            }
            if ((flags and 0x5b) == 18) {
                val skipping = composer as j1.p_2
                if (skipping.F()) {
                    skipping.T()
                    return
                }
            }

            state as Collaboration

            // The disabled-style argument is the inverse of optional. The callback is wrapped
            // together with the Collaboration, and only the scope bits of the flags are forwarded,
            // plus 0xc00.
            com.bumptech.glide.d_2.g(
                scope,
                state.hint,
                !optional,
                null,
                null,
                fm.u_2(callback as Function2<*, *, *>, 9, state),
                composer,
                (flags and 0xe) or 0xc00,
                8
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as v1.l_2
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                val impl = composer as j1.p_2
                impl.Z(805428266)
                val isRtl = impl.l(androidx.compose.ui.platform.k1_2.k) === j3.l_2.Rtl
                val position = state as ScrollerPosition
                // This flag is true for vertical orientation or any non-RTL layout, so it is false
                // only for a horizontal scroller under RTL.
                val reversed = (position.orientation.value as s0.l2_2) === s0.l2_2.Vertical || !isRtl

                // Remembered delta callback, recreated when the position changes
                impl.Z(-633536889)
                val positionChanged = impl.g(position)
                var onDelta = impl.O()
                val empty = id.e_2.d
                // The delta callback is rebuilt when g(position) reports a change, or when the
                // slot still holds the empty sentinel.
                if (positionChanged || onDelta === empty) {
                    onDelta = n0.x_2(18, position)
                    impl.l0(onDelta)
                }
                val deltaCallback = onDelta as Function1<*, *>
                impl.s(false)

                impl.Z(-180460798)
                val latestCallback = fm.c1_2.W(deltaCallback, impl)
                impl.Z(-492369756)
                var rememberedState = impl.O()
                // The scrollable state is created only once, on first composition. Later passes
                // reuse it, and the latest callback reaches it through latestCallback.
                if (rememberedState === empty) {
                    val scrollableState = s0.w0_2(s0.h3_2(1, latestCallback))
                    impl.l0(scrollableState)
                    rememberedState = scrollableState
                }
                impl.s(false)
                val scrollState = rememberedState as s0.l3_2
                impl.s(false)

                impl.Z(511388516)
                val stateChanged = impl.g(scrollState) or impl.g(position)
                var scroller = impl.O()
                // The ScrollerState is rebuilt if either the scroll state or the position differs
                // from the previous pass.
                if (stateChanged || scroller === empty) {
                    scroller = ScrollerState(scrollState, position)
                    impl.l0(scroller)
                }
                impl.s(false)

                // Scrolling gets a true enabled argument only when optional is set and the
                // position's maximum is non-zero, so a zero-length range turns it off.
                val modifier = androidx.compose.foundation.gestures.a_2.c(
                    v1.i_2.b,
                    scroller as ScrollerState,
                    position.orientation.value as s0.l2_2,
                    null,
                    optional && position.maximum.e() != 0.0f,
                    reversed,
                    null,
                    callback as u0.n_2
                )
                impl.s(false)
                return modifier
            }
            // Kind 1 and every other kind take the same route. The typed invoke then tells them
            // apart.
            1 -> {
                invoke(p1 as LazyItemScope, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as LazyItemScope, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
