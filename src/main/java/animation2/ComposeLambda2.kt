/*
 * Several composable bodies share one function object: the constructor supplies four untyped
 * captures and switchId, and g, the three-argument entry point, casts its arguments and branches
 * on switchId. Ids 0 and 8 go to renderAnimatedVisibility. Ids 5, 7, 9, 10 and 11, and any id
 * outside 0 to 11, go to renderItem. Ids 1, 2, 3, 4 and 6 are handled inline in g. Each branch
 * casts the captures to the types it needs, so a switchId paired with captures of other types
 * fails with ClassCastException at the cast. Every field is a val, so all changing state is
 * reached through the captured State objects, owner.e and the composer.
 */
package animation2

import androidx.compose.ui.platform.k1_2

import com.fastrunkitchen.R
import com.google.android.gms.internal.measurement.m4_2

import app.adapters.k2_2
import app.adapters.u1_2

import app.basket2.g2_2

import app.animation.d5_2
import app.animation.f5_2
import app.animation.g5_2
import app.animation.h3_2
import app.animation.x2_2

import cachesync.i2_2
import androidx.compose.runtime.State as j3_2
import cachesync.r2_2

import androidx.compose.animation.core.TweenSpec as v1_2

import app.catalog.u2_2

/**
 * Composable lambda bodies for lazy list items, animated visibility content and layout helpers.
 * [switchId] selects which body runs.
 */
class ComposeLambda2(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val switchId: Int,
) : kotlin.jvm.internal.r_2(3), qh.l_2 {

    /**
     * Runs the lazy-item body chosen by switchId, and scope is never read. Each branch opens with
     * the same test. With changed = 16, changed and 0x51 is 16, so F() is consulted, and when it
     * is true T() is called and nothing else runs. With changed = 17 the mask gives 17, and with
     * changed = 0 it gives 0, so the body always runs in those cases.
     */
    fun renderItem(scope: androidx.compose.foundation.lazy.a_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // O() results are compared with this object by identity in cases 10 and 11, and only a
        // match leads to building a new value and passing it to l0.
        val empty = id.e_2.d
        // Cases 9, 10 and 11 and the fallback branch all chain their padding and size calls onto
        // this starting modifier.
        val modifier = v1.i_2.b
        when (switchId) {
            5 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                // capture3 is used both as input to d_2.F and as a State whose value must be a
                // gp.p0_2, so a state holding any other type fails at the cast below.
                val state = capture3 as j3_2
                // When F(state).l.b is empty nothing is emitted for this item, yet the branch
                // still returns normally.
                if (!com.bumptech.glide.d_2.F(state).l.b.isEmpty()) {
                    val text = capture1 as String
                    // The items are read a second time through state.value rather than through
                    // F(state), so both reads must see the same list for the emptiness check to
                    // match what C receives.
                    val items = com.bumptech.glide.d_2.R1((state.value as gp.p0_2).l.b)
                    val callback = capture4 as g2_2
                    // Both callbacks come from fp.m_2 with the same callback and text and differ
                    // only in the last argument, 0 for the one passed first and 1 for the one
                    // passed last.
                    val firstAction = fp.m_2(callback, text, 0)
                    com.bumptech.glide.d_2.C(text, items, firstAction, tq.c_2(), fp.m_2(callback, text, 1), composer, 4096)
                }
                return
            }

            7 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                // capture1 must be a us.s_2. Its k, l, n and y go straight to E, and both lambdas
                // handed to E capture the same state object, built with tags 2 and 5.
                val state = capture1 as us.s_2
                com.bumptech.glide.e_2.E(
                    state.k, state.l, state.n, state.y,
                    ns.b0_2(capture2 as Function2<*, *, *>, state, capture3 as us.d_2, 2),
                    ns.e_2(capture4 as Function1<*, *>, state, 5), composer, 0
                )
                return
            }

            9 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                // The sale, the pagination state and the handler come from captures 2, 3 and 4,
                // and capture1 is not read in this case.
                val sale = capture2 as st.a_2
                val count = sale.u
                val pagination = a7.j_2.x(capture3 as j3_2).g.a
                val handler = capture4 as zt.m0_2
                // The second argument holds while count is below the limit. With pagination.d = 5,
                // count 3 gives true and count 5 gives false. With no pagination the limit is 1,
                // so only count 0 gives true. The third argument is true for any positive sale.u,
                // and the two handler lambdas differ only by tag, 11 and 12.
                tq.c_2.a(
                    count, count < (if (pagination != null) pagination.d else 1), sale.u > 0,
                    zt.h_2(handler, 11), zt.h_2(handler, 12), composer
                )
                val padding = 20f
                // The divider modifier chains y and then A on top of modifier, and both are fed
                // the same padding value of 20, so changing padding moves both.
                val dividerModifier = androidx.compose.foundation.layout.a_2.A(
                    androidx.compose.foundation.layout.a_2.y(modifier, padding, 0.0f, 2),
                    0.0f, padding, 0.0f, 0.0f, 13
                )
                val composerImpl = composer as j1.p_2
                // The color lookup sits inside Z(1009051187) and s(false). Every wn.e_2.c read in
                // this file uses that same pair, and f() supplies the divider color here.
                composerImpl.Z(1009051187)
                val colors = composerImpl.l(wn.e_2.c) as wn.b_2
                composerImpl.s(false)
                vc.e_2.b(dividerModifier, colors.f(), 0.0f, 0.0f, composer, 6, 12)
                return
            }

            10 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                // The field modifier starts from f_2.g(modifier, 76f) and y with 20. Then d paints
                // the f() color using a c1.f_2.b shape built from cornerRadius.
                val fieldModifier = androidx.compose.foundation.layout.a_2.y(
                    androidx.compose.foundation.layout.f_2.g(modifier, 76f), 20f, 0.0f, 2
                )
                val composerImpl = composer as j1.p_2
                composerImpl.Z(1009051187)
                val colorsLocal = wn.e_2.c
                val colors = composerImpl.l(colorsLocal) as wn.b_2
                composerImpl.s(false)
                val background = colors.f()
                val cornerRadius = 12f
                // The same cornerRadius of 12 builds the shape passed to E at the end, so the
                // background and the field outline use equal values.
                val backgroundModifier = androidx.compose.foundation.a_2.d(fieldModifier, background, c1.f_2.b(cornerRadius))
                val textState = capture1 as androidx.compose.runtime.MutableState
                val value = textState.value as String
                // The placeholder text is resolved from R.string.input_text through h0 on every
                // pass through this case.
                val placeholder = cb.a_2.h0(R.string.input_text, composer)
                composerImpl.Z(1009051187)
                val textColors = composerImpl.l(colorsLocal) as wn.b_2
                composerImpl.s(false)
                val textColor = textColors.d()
                val fontSize = x.d_2.y(16)
                val fontWeight = b3.n_2.d
                val keyboardOptions = d1.j1_2(3, false, 0, 1, 22)
                val shape = c1.f_2.b(cornerRadius)
                composerImpl.Z(-568563437)
                // onValueChange is rebuilt only when O() returns empty. textState is not part of
                // that condition, so swapping capture1 for another state object does not by itself
                // give a new lambda.
                var onValueChange = composerImpl.O()
                if (onValueChange === empty) {
                    onValueChange = d1.j_2(textState, 16)
                    composerImpl.l0(onValueChange)
                }
                composerImpl.s(false)
                val focusRequester = capture2 as z1.k_2
                val textStyle = j3.n_2(fontSize)
                composerImpl.Z(-568562879)
                val items = capture3 as kotlinx.collections.immutable.ImmutableList
                // onDone is rebuilt when g(items) is true or when O() returns empty, so a new
                // items list yields a fresh rq.m0_2 lambda bound to selectedText with tag 25.
                val itemsChanged = composerImpl.g(items)
                val selectedText = capture4 as androidx.compose.runtime.MutableState
                var onDone = composerImpl.O()
                if (itemsChanged || onDone === empty) {
                    onDone = rq.m0_2(selectedText, 25, items)
                    composerImpl.l0(onDone)
                }
                composerImpl.s(false)
                // value comes from textState.value cast to String, so a non-String value throws
                // before E is called. focusRequester comes from capture2, and the two remembered
                // lambdas are cast back to Function1 here.
                m4_2.E(
                    value, onValueChange as Function1<*, *>, backgroundModifier, shape, false, keyboardOptions, null,
                    false, false, null, placeholder, focusRequester, textStyle, 0L, null, null,
                    textColor, 0L, null, fontWeight, null, null, 0.0f, onDone as Function1<*, *>, null, composerImpl,
                    221232, 805306800, 0, 24568768
                )
                return
            }

            11 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                val padding = 20f
                // z receives padding in three positions and 30 in the fourth, and this boxModifier
                // is the only modifier handed to the layout below.
                val boxModifier = androidx.compose.foundation.layout.a_2.z(modifier, padding, padding, padding, 30f)
                // index.value is cast to Number and text.value to CharSequence when the enabled
                // check runs, so other value types throw there.
                val index: j3_2 = capture1 as androidx.compose.runtime.MutableState
                val items = capture2 as kotlinx.collections.immutable.ImmutableList
                val text: j3_2 = capture3 as androidx.compose.runtime.MutableState
                val onNext = capture4 as Function1<*, *>
                val composerImpl = composer as j1.p_2
                composerImpl.Z(733328855)
                // The layout sequence starts here and recurs for every box and column in this file
                // in the same order. It runs the Applier check, then c0, then n(factory) or o0,
                // then two m0 calls, then a conditional r, and finally layoutContent.g. Copy it
                // whole when adding another.
                val measurePolicy = v0.p_2.c(rj.s_2.j, false, composerImpl)
                composerImpl.Z(-1323940314)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.o()
                val factory = q2.f_2.b
                val layoutContent = androidx.compose.ui.layout.a_2.i(boxModifier)
                // b0.f_2.l0() is called whenever the a_4 field is not an
                // androidx.compose.runtime.Applier, before c0 runs.
                if (composerImpl.a_4 !is androidx.compose.runtime.Applier) {
                    b0.f_2.l0()
                }
                composerImpl.c0()
                // O decides the setup path: true calls n with the factory, and false calls o0.
                if (composerImpl.O) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.o0()
                }
                // measurePolicy and localMap go through the same m0 helper, each paired with its
                // own q2.f_2 key, e and then d.
                a7.b_2.m0(composerImpl, measurePolicy, q2.f_2.e)
                a7.b_2.m0(composerImpl, localMap, q2.f_2.d)
                val setCompositeKeyHash = q2.f_2.f
                // r runs when O is true or when O() differs from compoundKey, so a later pass with
                // an unchanged key skips it.
                if (composerImpl.O || composerImpl.O() != compoundKey) {
                    unnamed.a_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                layoutContent.g(i2_2(composerImpl), composerImpl, 0)
                // Worked example for the enabled test below: with three items, index 0 or 1
                // enables the button, and index 2 enables it only when text is not blank. Index -1
                // or 3 disables it. With an empty list no index enables it, because size - 1 is
                // -1.
                composerImpl.Z(2058660585)
                // The button is enabled before the last step, or on the last step once text was entered.
                val enabled = (index.value as Number).toInt() >= 0 &&
                    (index.value as Number).toInt() < items.size - 1 ||
                    (index.value as Number).toInt() == items.size - 1 &&
                    !(text.value as CharSequence).isBlank()
                val fillMaxWidth = androidx.compose.foundation.layout.f_2.a
                val label = cb.a_2.h0(R.string.go_next, composerImpl)
                val fontWeight = b3.n_2.g
                val fontSize = x.d_2.y(16)
                val background: Long
                // enabled picks d() and disabled picks e() for the background. Each branch issues
                // two Z calls and one s(false), and the s(false) after the if/else balances them,
                // so a new branch must keep that count.
                if (enabled) {
                    composerImpl.Z(677181039)
                    composerImpl.Z(1009051187)
                    val colors = composerImpl.l(wn.e_2.c) as wn.b_2
                    composerImpl.s(false)
                    background = colors.d()
                } else {
                    composerImpl.Z(677181077)
                    composerImpl.Z(1009051187)
                    val colors = composerImpl.l(wn.e_2.c) as wn.b_2
                    composerImpl.s(false)
                    background = colors.e()
                }
                composerImpl.s(false)
                composerImpl.Z(1009051187)
                val colors = composerImpl.l(wn.e_2.c) as wn.b_2
                composerImpl.s(false)
                val contentColor = colors.h()
                val elevation = 0f
                composerImpl.Z(677181259)
                // The infix or evaluates both sides, so g(items) and i(onNext) are each called on
                // every pass. index and text are captured by q0.o0 but are not part of this
                // rebuild check.
                val dependenciesChanged = composerImpl.g(items) or composerImpl.i(onNext)
                var onClick = composerImpl.O()
                if (dependenciesChanged || onClick === empty) {
                    onClick = q0.o0(index, items, onNext, text, 10)
                    composerImpl.l0(onClick)
                }
                composerImpl.s(false)
                // enabled is passed to q as its own argument as well as choosing the background
                // above, so the flag and the color always come from the same test.
                a7.j_2.q(
                    label, onClick as Function0<*>, fillMaxWidth, background, fontWeight, fontSize, contentColor,
                    elevation, false, 0L, enabled, false, 0.0f, 0L, composerImpl, 12804480, 0, 15104
                )
                unnamed.a_2.x(composerImpl, false, true, false, false)
                return
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                // The fallback branch is reached from g for any switchId outside 0 to 11. It calls
                // d on f_2.o(modifier, 16f), then w with capture1 and capture2 and a bx.d_2 lambda
                // that joins capture3 and capture4 with tag 6.
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.o(modifier, 16f), composer)
                androidx.camera.extensions.internal.sessionprocessor.d_2.w(
                    capture1 as ix.w0_2, capture2 as ix.x0_2,
                    bx.d_2(capture3 as lk.g0_2, 6, capture4 as w0.g0_2), composer, 8
                )
                return
            }
        }
    }

    /**
     * g calls this for switchId 0 and 8. In the 0 branch, when the low bits (changed and 0xe) are
     * zero, 4 or 2 is ORed in from g(scope). With changed 16 and g false, dirty is 18 and masks to
     * 18, so F() decides. With g true, dirty is 20 and masks to 16, so the body runs.
     */
    fun renderAnimatedVisibility(scope: h0_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (switchId) {
            0 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as j1.p_2).g(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                val owner = capture1 as w_2
                // scope must be an i0_2 for the cast below. The b.g_2 lambda joins capture3,
                // capture2 and the owner with tag 1 before c receives it.
                yl.e_2.c(scope, b.g_2(capture3 as t1.t_2, capture2, owner, 1), composer)
                val scopes = owner.e
                // The put into owner.e runs on every pass through this branch, with capture2 as
                // the key and the scope's a as the value, not only on the first pass.
                scopes.put(capture2, (scope as i0_2).a)
                val composerImpl = composer as j1.p_2
                composerImpl.Z(-492369756)
                // holder is a new p_2 only when O() returns the sentinel. It is then handed with
                // capture2 to the capture4 lambda, which must accept four arguments.
                var holder = composerImpl.O()
                if (holder === id.e_2.d) {
                    holder = p_2()
                    composerImpl.l0(holder)
                }
                composerImpl.s(false)
                (capture4 as qh.m_2).invoke(holder as p_2, capture2, composerImpl, 0)
                return
            }

            else -> {
                // There are three outcomes, and this branch never consults F(), so it runs on
                // every call. An error with a non-null message and b set shows a column plus an
                // optional list. Otherwise l == true shows the same column without the list.
                // Otherwise only a Z/s pair is issued.
                val state = capture1 as u2_2
                val error = state.e_3
                val message = error.c
                val columnScope = v0.x_2.a
                val centerHorizontally = rj.s_2.v
                // A non-null message alone is not enough, because error.b must also be true. A
                // message with b false falls through to the l check.
                if (message != null && error.b) {
                    val composerImpl = composer as j1.p_2
                    composerImpl.Z(743224399)
                    val modifier = v1.i_2.b
                    val baseModifier = a7.k_2.H0(10)
                    composerImpl.Z(1009051187)
                    val colorsLocal = wn.e_2.c
                    val colors = composerImpl.l(colorsLocal) as wn.b_2
                    composerImpl.s(false)
                    val backgroundModifier = androidx.compose.foundation.a_2.e(baseModifier, colors.g())
                    composerImpl.Z(-282936756)
                    val insets = androidx.compose.foundation.layout.e_2.c(composerImpl)
                    composerImpl.s(false)
                    val topInset = androidx.compose.foundation.layout.a_2.g(insets.g, composerImpl).c()
                    val spacing = 12f
                    // The top offset is the c() value of insets.g plus spacing, so a c() of 24
                    // gives 36. The 8 passed after it is a fixed value.
                    val columnModifier = androidx.compose.foundation.layout.a_2.A(backgroundModifier, 0.0f, topInset + spacing, 0.0f, 8f, 5)
                    val visible: j3_2 = capture2 as androidx.compose.runtime.MutableState
                    val content = capture3 as Function2<*, *, *>
                    val eventHandler = capture4 as et.f_2
                    composerImpl.Z(-483455358)
                    val measurePolicy = v0.v_2.a(v0.k_2.c, centerHorizontally, composerImpl)
                    composerImpl.Z(-1323940314)
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.o()
                    val factory = q2.f_2.b
                    val layoutContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                    if (composerImpl.a_4 !is androidx.compose.runtime.Applier) {
                        b0.f_2.l0()
                    }
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.o0()
                    }
                    a7.b_2.m0(composerImpl, measurePolicy, q2.f_2.e)
                    a7.b_2.m0(composerImpl, localMap, q2.f_2.d)
                    val setCompositeKeyHash = q2.f_2.f
                    if (composerImpl.O || composerImpl.O() != compoundKey) {
                        unnamed.a_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    e_2.u(composerImpl, layoutContent, composerImpl, 0, 2058660585)
                    // The same enter and exit specs appear in the second layout. Only the x.d_2.m
                    // key and the xn.a_2 tag differ, 1654214225 and 2 here against -975139256 and
                    // 3 there, so each layout keeps its own content wrapper.
                    b0.f_2.g(
                        columnScope, visible.value as Boolean, null,
                        androidx.compose.animation.b_2.d(null, 3)
                            .c(androidx.compose.animation.b_2.b(null, null, 15)),
                        androidx.compose.animation.b_2.e(null, 3)
                            .c(androidx.compose.animation.b_2.f(null, null, 15)), null,
                        x.d_2.m(composerImpl, 1654214225, xn.a_2(content, 2)), composerImpl, 1600518, 18
                    )
                    composerImpl.Z(743225172)
                    // The list reuses the g() background and the spacing offset and binds
                    // eventHandler through rq.m0_2 with tag 13. Only this layout reads capture4.
                    if (!state.b.isEmpty()) {
                        composerImpl.Z(1009051187)
                        val listColors = composerImpl.l(colorsLocal) as wn.b_2
                        composerImpl.s(false)
                        com.bumptech.glide.c_2.g(
                            androidx.compose.foundation.layout.a_2.A(
                                androidx.compose.foundation.a_2.e(modifier, listColors.g()), 0.0f, spacing, 0.0f, 0.0f, 13
                            ),
                            state.b, rq.m0_2(state, 13, eventHandler), 0L, false, 0, composerImpl, 24576, 40
                        )
                    }
                    // This layout opens two outer Z groups, 743224399 and 743225172, and pairs
                    // them with the two s(false) calls after x. The second layout opens one and
                    // follows x with a single s(false).
                    unnamed.a_2.x(composerImpl, false, false, true, false)
                    composerImpl.s(false)
                    composerImpl.s(false)
                } else if (state.l == true) {
                    val composerImpl = composer as j1.p_2
                    composerImpl.Z(743225707)
                    val baseModifier = a7.k_2.H0(10)
                    composerImpl.Z(1009051187)
                    val colors = composerImpl.l(wn.e_2.c) as wn.b_2
                    composerImpl.s(false)
                    val backgroundModifier = androidx.compose.foundation.a_2.e(baseModifier, colors.g())
                    composerImpl.Z(-282936756)
                    val insets = androidx.compose.foundation.layout.e_2.c(composerImpl)
                    composerImpl.s(false)
                    // The offset is computed inline as c() + 12, the same sum that spacing gives
                    // in the first layout, so a change to one should be mirrored in the other.
                    val columnModifier = androidx.compose.foundation.layout.a_2.A(
                        backgroundModifier, 0.0f,
                        androidx.compose.foundation.layout.a_2.g(insets.g, composerImpl).c() + 12, 0.0f, 8f, 5
                    )
                    val visible: j3_2 = capture2 as androidx.compose.runtime.MutableState
                    val content = capture3 as Function2<*, *, *>
                    composerImpl.Z(-483455358)
                    val measurePolicy = v0.v_2.a(v0.k_2.c, centerHorizontally, composerImpl)
                    composerImpl.Z(-1323940314)
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.o()
                    val factory = q2.f_2.b
                    val layoutContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                    if (composerImpl.a_4 !is androidx.compose.runtime.Applier) {
                        b0.f_2.l0()
                    }
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.o0()
                    }
                    a7.b_2.m0(composerImpl, measurePolicy, q2.f_2.e)
                    a7.b_2.m0(composerImpl, localMap, q2.f_2.d)
                    val setCompositeKeyHash = q2.f_2.f
                    if (composerImpl.O || composerImpl.O() != compoundKey) {
                        unnamed.a_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    e_2.u(composerImpl, layoutContent, composerImpl, 0, 2058660585)
                    b0.f_2.g(
                        columnScope, visible.value as Boolean, null,
                        androidx.compose.animation.b_2.d(null, 3)
                            .c(androidx.compose.animation.b_2.b(null, null, 15)),
                        androidx.compose.animation.b_2.e(null, 3)
                            .c(androidx.compose.animation.b_2.f(null, null, 15)), null,
                        x.d_2.m(composerImpl, -975139256, xn.a_2(content, 3)), composerImpl, 1600518, 18
                    )
                    unnamed.a_2.x(composerImpl, false, true, false, false)
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as j1.p_2
                    // Nothing is drawn in this case, but the Z(743226487) and s(false) pair is
                    // still issued, so each of the three paths calls Z with its own key.
                    composerImpl.Z(743226487)
                    composerImpl.s(false)
                }
                return
            }
        }
    }

    /**
     * This is the entry point for every id. p1 is a scope, a modifier or a content lambda, p2 is
     * the composer, and p3 holds the changed flags, each cast per branch. Branch 2 is the only one
     * that returns something other than Unit, a modifier. topStart, empty and modifier are set
     * once before the switch and shared by the branches.
     */
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        val topStart = rj.s_2.j
        val empty = id.e_2.d
        var modifier: v1.l_2 = v1.i_2.b
        return when (switchId) {
            0 -> {
                renderAnimatedVisibility(p1 as h0_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }

            1 -> {
                // capture1, capture2, capture3 and capture4 here are a nullable y0.p0_2, a
                // modifier, a content lambda and a State, and p3 is not read.
                val scope = p1 as s1.e_2
                val composer = p2 as androidx.compose.runtime.Composer
                val state = capture4 as j3_2
                val composerImpl = composer as j1.p_2
                composerImpl.Z(-492369756)
                var remembered = composerImpl.O()
                // layoutState is built from scope and a w0.p_2 over capture4 only when O() returns
                // empty, with no keys. A later scope or capture4 therefore does not rebuild it,
                // and the same holds for subcomposeState below.
                if (remembered === empty) {
                    val positionProvider = w0.p_2(state, 2)
                    remembered = y0.c0_2(scope, positionProvider)
                    composerImpl.l0(remembered)
                }
                composerImpl.s(false)
                val layoutState = remembered as y0.c0_2
                composerImpl.Z(-492369756)
                var rememberedPolicy = composerImpl.O()
                if (rememberedPolicy === empty) {
                    val itemProvider = y0.f0_2(layoutState)
                    rememberedPolicy = o2.b1_2(itemProvider)
                    composerImpl.l0(rememberedPolicy)
                }
                composerImpl.s(false)
                val subcomposeState = rememberedPolicy as o2.b1_2
                val prefetchState = capture1 as y0.p0_2?
                composerImpl.Z(-1523807258)
                // c runs only when capture1 is non-null, and the Z(-1523807258) and s(false) pair
                // around it is issued either way.
                if (prefetchState != null) {
                    a.a_2.c(prefetchState, layoutState, subcomposeState, composerImpl, 576)
                }
                composerImpl.s(false)
                val layoutModifier = capture2 as v1.l_2
                val content = capture3 as Function2<*, *, *>
                composerImpl.Z(511388516)
                // measure is rebuilt when g(layoutState) or g(content) is true, and the
                // non-short-circuit or calls both.
                val dependenciesChanged = composerImpl.g(layoutState) or composerImpl.g(content)
                var measure = composerImpl.O()
                if (dependenciesChanged || measure === empty) {
                    measure = androidx.compose.foundation.layout.c_2(layoutState, 3, content)
                    composerImpl.l0(measure)
                }
                composerImpl.s(false)
                b0.f_2.t(subcomposeState, layoutModifier, measure as Function2<*, *, *>, composerImpl, 8, 0)
                Unit
            }

            2 -> {
                // Branch 2 returns a modifier. It returns baseModifier wrapped by f with the b.d_2
                // draw lambda only when manager.b() is true, the selection passes w2.a0_2.b and
                // cursorVisible holds. Any other path returns v1.i_2.b, the value modifier held at
                // entry, not baseModifier.
                var cursorVisible = true
                val baseModifier = p1 as v1.l_2
                val composer = p2 as androidx.compose.runtime.Composer
                val composerImpl = composer as j1.p_2
                var remembered = e_2.j(composerImpl, 1634330012, -492369756)
                if (remembered === empty) {
                    // cursorAlpha starts at 1.0 and is built only when the e_2.j result is the
                    // sentinel.
                    remembered = rd.g_2.a(1.0f)
                    composerImpl.l0(remembered)
                }
                composerImpl.s(false)
                val cursorAlpha = remembered as q0.e_2
                val brush = capture1 as b2.p_2
                // An unspecified solid color hides the cursor.
                if (brush is b2.q0_2 && brush.b == b2.t_2.h) {
                    cursorVisible = false
                }
                val manager = capture2 as k2_2
                if (manager.b()) {
                    val textFieldValue = capture3 as c3.y_2
                    if (w2.a0_2.b(textFieldValue.b) && cursorVisible) {
                        val selection = textFieldValue.b
                        val selectionRange = w2.a0_2(selection)
                        val blinkEffect = u1_2(cursorAlpha, null)
                        // e is given the text, the selection range and a u1_2 over cursorAlpha, so
                        // a change in the text or the range reaches it as new arguments.
                        yl.e_2.e(textFieldValue.a, selectionRange, blinkEffect, composerImpl)
                        val offsetMapping = capture4 as c3.q_2
                        // The draw lambda receives cursorAlpha, the capture4 offset mapping, the
                        // text value, the manager and the brush, all with tag 1.
                        modifier = androidx.compose.ui.draw.a_2.f(
                            baseModifier, b.d_2(cursorAlpha, offsetMapping, textFieldValue, manager, brush, 1)
                        )
                    }
                }
                // This s(false) runs on every path after the conditional block and matches the
                // e_2.j call at the start of the branch.
                composerImpl.s(false)
                modifier
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as androidx.compose.runtime.Composer
                val changedFlags = (p3 as Number).toInt()
                // Here the low-bit fill uses i(content) rather than g. With flags 16 and i false,
                // dirty is 18, so F() decides whether T() replaces the body.
                val dirty = if ((changedFlags and 0xe) == 0) changedFlags or (if ((composer as j1.p_2).i(content)) 4 else 2) else changedFlags
                if ((dirty and 0x5b) == 18 && (composer as j1.p_2).F()) {
                    (composer as j1.p_2).T()
                } else {
                    unnamed.a_2.y(capture1)
                    unnamed.a_2.y(capture2)
                    // visibleTarget is true, so duration is 150, alpha starts at 0.0 and scale
                    // starts at 0.8. delay is 75 unless the list that S gives for capture3 has
                    // exactly one element, in which case it is 0.
                    val visibleTarget = null == null
                    var delay = 75
                    val duration: Int
                    if (visibleTarget) {
                        duration = 150
                    } else {
                        duration = 75
                    }
                    if (!visibleTarget || b0.f_2.S(capture3 as List<*>).size == 1) {
                        delay = 0
                    }
                    val alphaEasing = q0.b0_2.b
                    // Alpha uses q0.b0_2.b easing and scale uses q0.b0_2.a, with the same duration
                    // and delay, so both start and end together.
                    val alphaSpec = v1_2(duration, delay, alphaEasing)
                    unnamed.a_2.y(capture1)
                    val tooltipState = capture4 as x2_2
                    // hideAction from g1.u_2 over the tooltip state goes only to the alpha effect
                    // f5_2, and the scale effect g5_2 gets null in that slot.
                    val hideAction = g1.u_2(null, 5, tooltipState)
                    val composerImpl = composer as j1.p_2
                    var rememberedAlpha = e_2.j(composerImpl, 1016418159, -492369756)
                    if (rememberedAlpha === empty) {
                        rememberedAlpha = rd.g_2.a(if (!visibleTarget) 1.0f else 0.0f)
                        composerImpl.l0(rememberedAlpha)
                    }
                    composerImpl.s(false)
                    val alphaAnimatable = rememberedAlpha as q0.e_2
                    // f receives visibleTarget as its key, and the values are read from each
                    // animatable's c. Scale goes into the first two positions of n and alpha into
                    // the third.
                    yl.e_2.f(visibleTarget, f5_2(alphaAnimatable, visibleTarget, alphaSpec, hideAction, null), composerImpl)
                    val alphaValue = alphaAnimatable.c
                    composerImpl.s(false)
                    val scaleEasing = q0.b0_2.a
                    val scaleSpec = v1_2(duration, delay, scaleEasing)
                    composerImpl.Z(2003504988)
                    composerImpl.Z(-492369756)
                    var rememberedScale = composerImpl.O()
                    if (rememberedScale === empty) {
                        rememberedScale = rd.g_2.a(if (!visibleTarget) 1.0f else 0.8f)
                        composerImpl.l0(rememberedScale)
                    }
                    composerImpl.s(false)
                    val scaleAnimatable = rememberedScale as q0.e_2
                    yl.e_2.f(visibleTarget, g5_2(scaleAnimatable, visibleTarget, scaleSpec, null), composerImpl)
                    val scaleValue = scaleAnimatable.c
                    composerImpl.s(false)
                    val graphicsModifier = androidx.compose.ui.graphics.a_2.n(
                        modifier, (scaleValue.value as Number).toFloat(),
                        (scaleValue.value as Number).toFloat(), (alphaValue.value as Number).toFloat(), 0.0f,
                        null, false, 0, 131064
                    )
                    unnamed.a_2.y(capture1)
                    // The d5_2(0) semantics wrapper is added before the box layout, so the box
                    // takes the scaled and faded modifier as its own.
                    val semanticsModifier = u2.l_2.a(graphicsModifier, false, d5_2(0))
                    val measurePolicy = e_2.r(composerImpl, 733328855, topStart, false, composerImpl, -1323940314)
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.o()
                    val factory = q2.f_2.b
                    val layoutContent = androidx.compose.ui.layout.a_2.i(semanticsModifier)
                    if (composerImpl.a_4 !is androidx.compose.runtime.Applier) {
                        b0.f_2.l0()
                    }
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.o0()
                    }
                    a7.b_2.m0(composerImpl, measurePolicy, q2.f_2.e)
                    a7.b_2.m0(composerImpl, localMap, q2.f_2.d)
                    val setCompositeKeyHash = q2.f_2.f
                    if (composerImpl.O || composerImpl.O() != compoundKey) {
                        unnamed.a_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    e_2.u(composerImpl, layoutContent, composerImpl, 0, 2058660585)
                    // content receives only the low bits of dirty, so a dirty of 20 passes 4.
                    content.invoke(composerImpl, dirty and 0xe)
                    // This tail of four closing calls, false, true, false and false, also ends
                    // case 4, and both cases open their box through e_2.r.
                    composerImpl.s(false)
                    composerImpl.s(true)
                    composerImpl.s(false)
                    composerImpl.s(false)
                }
                Unit
            }

            4 -> {
                val rowScope = p1 as v0.b1_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changedFlags = (p3 as Number).toInt()
                if (((if ((changedFlags and 0xe) == 0) changedFlags or (if ((composer as j1.p_2).g(rowScope)) 4 else 2) else changedFlags) and 0x5b) == 18 &&
                    (composer as j1.p_2).F()
                ) {
                    (composer as j1.p_2).T()
                } else {
                    // v combines modifier with rowScope, so this branch needs a v0.b1_2 scope.
                    val weightModifier = androidx.compose.foundation.layout.a_2.v(modifier, rowScope)
                    val title = capture1 as String
                    val subtitle = capture2 as String
                    val values = capture3 as Array<*>
                    val selectedIndex = capture4 as j1.b1_2
                    val composerImpl = composer as j1.p_2
                    val measurePolicy = e_2.r(composerImpl, 733328855, topStart, false, composerImpl, -1323940314)
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.o()
                    val factory = q2.f_2.b
                    val layoutContent = androidx.compose.ui.layout.a_2.i(weightModifier)
                    if (composerImpl.a_4 !is androidx.compose.runtime.Applier) {
                        b0.f_2.l0()
                    }
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.o0()
                    }
                    a7.b_2.m0(composerImpl, measurePolicy, q2.f_2.e)
                    a7.b_2.m0(composerImpl, localMap, q2.f_2.d)
                    val setCompositeKeyHash = q2.f_2.f
                    if (composerImpl.O || composerImpl.O() != compoundKey) {
                        unnamed.a_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    e_2.u(composerImpl, layoutContent, composerImpl, 0, 2058660585)
                    // The shown element is values[e()] on selectedIndex cast to r2_2. A j1.b1_2
                    // that is not an r2_2 fails the cast, and an index outside 0 until values.size
                    // throws ArrayIndexOutOfBoundsException.
                    lk.h0_2.L(title, subtitle, composerImpl, values[(selectedIndex as r2_2).e()])
                    composerImpl.s(false)
                    composerImpl.s(true)
                    composerImpl.s(false)
                    composerImpl.s(false)
                }
                Unit
            }

            // Ids 5, 7, 9, 10 and 11 all forward to renderItem, and their bodies differ only
            // inside it.
            5 -> {
                renderItem(p1 as androidx.compose.foundation.lazy.a_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }

            6 -> {
                // The column body uses bonus from capture1. h draws from bonus.a and bonus.b, then
                // comes a 20 spacer call, a box holding the code field and copy icon, another 20
                // spacer call, and finally the button that calls capture2.
                val columnScope = p1 as v0.w_2
                val composer = p2 as androidx.compose.runtime.Composer
                var changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if ((composer as j1.p_2).g(columnScope)) 4 else 2)
                }
                if ((changedFlags and 0x5b) == 18 && (composer as j1.p_2).F()) {
                    (composer as j1.p_2).T()
                } else {
                    val bonus = capture1 as lp.q_2
                    kp.i_2.h(columnScope, bonus.a, bonus.b, composer, changedFlags and 0xe)
                    val spacing = 20f
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, spacing), composer)
                    val onCodeChange = capture3 as Function1<*, *>
                    val onCopy = capture4 as Function0<*>
                    val composerImpl = composer as j1.p_2
                    val measurePolicy = e_2.r(composerImpl, 733328855, topStart, false, composerImpl, -1323940314)
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.o()
                    val factory = q2.f_2.b
                    val layoutContent = androidx.compose.ui.layout.a_2.i(modifier)
                    if (composerImpl.a_4 !is androidx.compose.runtime.Applier) {
                        b0.f_2.l0()
                    }
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.n(factory)
                    } else {
                        composerImpl.o0()
                    }
                    a7.b_2.m0(composerImpl, measurePolicy, q2.f_2.e)
                    a7.b_2.m0(composerImpl, localMap, q2.f_2.d)
                    val setCompositeKeyHash = q2.f_2.f
                    if (composerImpl.O || composerImpl.O() != compoundKey) {
                        unnamed.a_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    e_2.u(composerImpl, layoutContent, composerImpl, 0, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    composerImpl.Z(-1873571424)
                    // imeVisible is read through c(...).c.d.value cast to Boolean, and f reruns
                    // kp.h_2 with the focusRequester and focusManager whenever it changes.
                    val imeVisible = androidx.compose.foundation.layout.e_2.c(composerImpl).c.d.value as Boolean
                    composerImpl.s(false)
                    val focusManager = composerImpl.l(k1_2.f) as z1.e_2
                    composerImpl.Z(599917882)
                    var rememberedRequester = composerImpl.O()
                    // The requester is built once and shared by E and kp.h_2, so both refer to the
                    // same z1.k_2.
                    if (rememberedRequester === empty) {
                        rememberedRequester = z1.k_2()
                        composerImpl.l0(rememberedRequester)
                    }
                    val focusRequester = rememberedRequester as z1.k_2
                    composerImpl.s(false)
                    yl.e_2.f(imeVisible, kp.h_2(imeVisible, focusRequester, focusManager, null), composerImpl)
                    val fillMaxWidth = androidx.compose.foundation.layout.f_2.a
                    val code = bonus.e_3
                    val shape = c1.f_2.b(6f)
                    val fontWeight = b3.n_2.d
                    val fontSize = x.d_2.y(16)
                    val textColor = a.a_2.s(composerImpl).d()
                    // The code field shows bonus.e_3 and reports edits through capture3. It passes
                    // true in the fifth position, where case 10 passes false.
                    m4_2.E(
                        code, onCodeChange, fillMaxWidth, shape, true, null, null, false, false, 16, "", focusRequester,
                        j3.n_2(fontSize), 0L, null, null, textColor, 0L, null, fontWeight, null, null, 0.0f, null, null,
                        composerImpl, 805331328, 805306806, 0, 32956896
                    )
                    val iconModifier = boxScope.b(modifier, rj.s_2.o)
                    composerImpl.Z(599918762)
                    // onClick wraps onCopy through r0.i1_2 with tag 23 and is rebuilt when
                    // i(onCopy) is true.
                    val onCopyChanged = composerImpl.i(onCopy)
                    var onClick = composerImpl.O()
                    if (onCopyChanged || onClick === empty) {
                        onClick = r0.i1_2(23, onCopy)
                        composerImpl.l0(onClick)
                    }
                    composerImpl.s(false)
                    // j makes the icon clickable with the remembered lambda, and w with 14 is
                    // applied on top. iconModifier comes from boxScope.b with rj.s_2.o.
                    val clickableIcon = androidx.compose.foundation.layout.a_2.w(
                        androidx.compose.foundation.a_2.j(iconModifier, false, onClick as Function0<*>, 7), 14f
                    )
                    h3_2.a(
                        com.bumptech.glide.d_2.l1(R.drawable.ic_bonuses_copy, composerImpl), null, clickableIcon,
                        a.a_2.s(composerImpl).d(), composerImpl, 56, 0
                    )
                    unnamed.a_2.x(composerImpl, false, true, false, false)
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, spacing), composerImpl)
                    val buttonText = bonus.c
                    // The button reads its colors through a.a_2.s rather than the Z-wrapped
                    // wn.e_2.c lookup used in renderItem.
                    val buttonBackground = a.a_2.s(composerImpl).d()
                    val buttonContent = a.a_2.s(composerImpl).h()
                    a7.j_2.q(
                        buttonText, capture2 as Function0<*>, null, buttonBackground, null, 0L, buttonContent, 0.0f,
                        false, 0L, false, false, 0.0f, 0L, composerImpl, 0, 0, 16308
                    )
                }
                Unit
            }

            7 -> {
                renderItem(p1 as androidx.compose.foundation.lazy.a_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }

            8 -> {
                // Id 8 reaches renderAnimatedVisibility's non-zero branch, the one driven by the
                // u2_2 state in capture1.
                renderAnimatedVisibility(p1 as h0_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }

            9 -> {
                renderItem(p1 as androidx.compose.foundation.lazy.a_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }

            10 -> {
                renderItem(p1 as androidx.compose.foundation.lazy.a_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }

            11 -> {
                renderItem(p1 as androidx.compose.foundation.lazy.a_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }

            else -> {
                // Any switchId above 11 or below 0 lands here and runs renderItem's fallback
                // branch, which needs the ix and lk captures.
                renderItem(p1 as androidx.compose.foundation.lazy.a_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }
        }
    }
}
