/*
 * Packs many small Compose behaviours into one three-argument lambda, where the integer kind picks
 * the branch. g is the single entry point: it casts its untyped arguments and routes them to
 * createModifier, itemContent, scopeContent or measure. Composition branches share one pattern:
 * open a group with a numeric key, read a stored value through bridge.O or e_2.j, rebuild it only
 * when a key check reports a change or the read returns the empty object, store it with l0, then
 * close with s(false). Kind 4 fills a j2_2 holder during composition and hands that holder to a
 * new kind 3 ComposeLambda, whose measure branch later reads the packed size stored in it. The
 * captured value is cast to a different type per kind, so pairing a kind with the wrong captured
 * object throws ClassCastException.
 */
package animation2

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.k1_2

import com.fastrunkitchen.R
import com.google.android.gms.internal.measurement.m4_2

import app.adapters.j2_2
import app.adapters.w1_2

import app.ui.l1_2

import app.animation.d6
import app.animation.h4_2

import cachesync.i2_2
import androidx.compose.runtime.State as j3_2
import cachesync.z2_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import app.client.pipeline.e3_2

import app.functions.o1_2

import app.catalog.u2_2
import app.catalog.x2_2

/**
 * Shared three-argument lambda; [kind] selects the behaviour and [captured] is the value it closes over.
 */
class ComposeLambda(
    val kind: Int,
    val captured: Any?
) : Lambda<Any?>(3), qh.l_2<Any?, Any?, Any?, Any?> {

    /**
     * Builds the modifier for kinds 2, 4, 5 and 6, and through the else branch for kind 11 or any
     * other kind g sends here. Only kinds 5, 6 and the else branch extend composed; kinds 2 and 4
     * return a freshly built modifier that ignores it.
     */
    fun createModifier(composed: v1.l_2, composer: androidx.compose.runtime.Composer): v1.l_2 {
        // Compared by identity with each stored value read back. When a read returns this object,
        // the value is created and stored with l0, so it marks the not-yet-stored case.
        val empty: h4_2 = id.e_2.d
        return when (kind) {
            2 -> {
                val p = composer as j1.p_2
                bridge.Z(-1608161351)
                val op = captured as Function1<*, *>
                bridge.Z(1157296644)
                // v0.y_2(op) is rebuilt only when this check on op returns true or the read
                // returns empty, so an unchanged op reuses the stored instance.
                val changed = p.g(op)
                var result = bridge.O()
                if (changed || result === empty) {
                    result = v0.y_2(op)
                    p.l0(result)
                }
                p.s(false)
                val modifier = result as v0.y_2
                p.s(false)
                modifier
            }
            4 -> {
                val p = composer as j1.p_2
                bridge.Z(1582736677)
                // All three inputs come from p.l on k1_2 keys and feed both the cached style
                // resolution and the size computation further down.
                val density = p.l(k1_2.e) as j3.b_2
                val fontResolver = p.l(k1_2.h) as b3.f_2
                val layoutDirection = p.l(k1_2.k) as j3.l_2
                val style = captured as w2.b0_2
                bridge.Z(511388516)
                // Uses the non-short-circuit or, so both checks run on every pass and the sequence
                // of calls stays the same whatever the first check returns.
                val styleChanged = p.g(style) or p.g(layoutDirection)
                var resolvedValue = bridge.O()
                if (styleChanged || resolvedValue === empty) {
                    resolvedValue = com.bumptech.glide.e_2.I0(style, layoutDirection)
                    p.l0(resolvedValue)
                }
                p.s(false)
                val resolvedStyle = resolvedValue as w2.b0_2
                bridge.Z(511388516)
                // The second cached step depends on the resolver and on the style resolved just
                // above, so it must follow the first step and uses that step's output as a key.
                val fontChanged = p.g(fontResolver) or p.g(resolvedStyle)
                var typefaceValue = bridge.O()
                if (fontChanged || typefaceValue === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    // Null span attributes fall back to fixed values. A span with only a family
                    // set resolves with weight b3.n_2.d, style 0 and synthesis 1.
                    val fontWeight = weight ?: b3.n_2.d
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 1
                    typefaceValue = (fontResolver as b3.h_2).b(fontFamily, fontWeight, fontStyleValue, synthesisValue)
                    p.l0(typefaceValue)
                }
                p.s(false)
                val typeface = typefaceValue as j3_2
                bridge.Z(-492369756)
                // The j2_2 holder is created only on the first pass, when the read returns empty.
                // Later passes reuse the same object and update it in place, so no key check is
                // made here.
                var cached = bridge.O()
                if (cached === empty) {
                    cached = j2_2(layoutDirection, density, fontResolver, style, typeface.getValue())
                    p.l0(cached)
                }
                p.s(false)
                val minSize = cached as j2_2
                val value = typeface.getValue()
                // Recompute the minimum size whenever any of its inputs changed
                if (layoutDirection !== minSize.a || density != minSize.b || fontResolver != minSize.c ||
                    resolvedStyle != minSize.d || value != minSize.e
                ) {
                    // layoutDirection is compared by identity and the other four inputs with
                    // equals. A change in any one overwrites all five fields before f is
                    // recomputed, so the stored inputs always match those f was computed from.
                    minSize.a = layoutDirection
                    minSize.b = density
                    minSize.c = fontResolver
                    minSize.d = resolvedStyle
                    minSize.e = value
                    // f takes the result of w1_2.a for the current style, density and resolver.
                    // The kind 3 measure branch unpacks it as a width in the upper 32 bits and a
                    // height read through j3.k_2.b.
                    minSize.f = w1_2.a(resolvedStyle, density, fontResolver, w1_2.a_4, 1)
                }
                // Wraps this same j2_2 object in a kind 3 ComposeLambda, so later in-place updates
                // to its fields are seen by that measure call without building a new lambda.
                val modifier = androidx.compose.ui.layout.a_2.h(v1.i_2.b, ComposeLambda(3, minSize))
                p.s(false)
                modifier
            }
            5 -> {
                val p = composer as j1.p_2
                bridge.Z(-1914520728)
                val density = p.l(k1_2.e) as j3.b_2
                bridge.Z(-492369756)
                var sizeValue = bridge.O()
                if (sizeValue === empty) {
                    // The size state starts from j3.k_2(0L) and is shared by the positioner and by
                    // the callback built below.
                    sizeValue = fm.c1_2.T(j3.k_2(0L))
                    p.l0(sizeValue)
                }
                p.s(false)
                val size = sizeValue as androidx.compose.runtime.MutableState
                // Kinds 5 and 6 differ only in the captured type (f1.z0_2 versus l1_2), the
                // numbers passed to r0.w0_2 (6 versus 7) and to f1.c1_2 (1 versus 3), and their
                // group keys. The positioner is built anew on every pass.
                val positioner = r0.w0_2(captured as f1.z0_2, 6, size)
                bridge.Z(1982399406)
                // The callback is rebuilt when the size or density check reports a change, or when
                // the read returns empty.
                val changed = p.g(size) or p.g(density)
                var sizeCallback = bridge.O()
                if (changed || sizeCallback === empty) {
                    sizeCallback = f1.c1_2(density, size, 1)
                    p.l0(sizeCallback)
                }
                val onSizeChanged = sizeCallback as Function1<*, *>
                p.s(false)
                val defaultStyle: q0.p_2 = f1.r0_2.a_4
                // The positioner and callback are joined through o1_2 and attached to composed, so
                // this kind extends the incoming modifier rather than replacing it.
                val modifier = com.bumptech.glide.e_2.V(composed, o1_2(positioner, 2, onSizeChanged))
                p.s(false)
                modifier
            }
            6 -> {
                val p = composer as j1.p_2
                bridge.Z(1980580247)
                val density = p.l(k1_2.e) as j3.b_2
                bridge.Z(-492369756)
                var sizeValue = bridge.O()
                if (sizeValue === empty) {
                    sizeValue = fm.c1_2.T(j3.k_2(0L))
                    p.l0(sizeValue)
                }
                p.s(false)
                val size = sizeValue as androidx.compose.runtime.MutableState
                val positioner = r0.w0_2(captured as l1_2, 7, size)
                bridge.Z(-784120818)
                val changed = p.g(size) or p.g(density)
                var sizeCallback = bridge.O()
                if (changed || sizeCallback === empty) {
                    sizeCallback = f1.c1_2(density, size, 3)
                    p.l0(sizeCallback)
                }
                val onSizeChanged = sizeCallback as Function1<*, *>
                p.s(false)
                val defaultStyle: q0.p_2 = f1.r0_2.a_4
                val modifier = com.bumptech.glide.e_2.V(composed, o1_2(positioner, 2, onSizeChanged))
                p.s(false)
                modifier
            }
            else -> {
                val p = composer as j1.p_2
                // This else branch serves kind 11 and any other kind routed here. e_2.j opens the
                // groups and returns the stored value, and the u0.n_2 object is created only when
                // that read returns empty.
                var source = e_2.j(p, 93395033, 1185809914)
                if (source === empty) {
                    source = u0.n_2()
                    p.l0(source)
                }
                val interactionSource = source as u0.n_2
                p.s(false)
                // captured must be a Function0. It is passed to androidx.compose.foundation.a_2.i
                // with the stored u0.n_2 object and the number 28.
                val modifier = androidx.compose.foundation.a_2.i(
                    composed, interactionSource, null, false, null, captured as Function0<*>, 28
                )
                p.s(false)
                modifier
            }
        }
    }

    /**
     * Emits item content for kinds 13, 14, 16 and 17, and through the else branch for any other
     * kind g sends here. changed carries the caller's bit flags, which decide whether the body may
     * be skipped.
     */
    fun itemContent(scope: androidx.compose.foundation.lazy.a_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (kind) {
            13 -> {
                // Kinds 13, 17 and the else branch test changed & 0x51 == 16. With changed 16 the
                // test passes, and if F returns true, T is called and nothing is emitted. With
                // changed 17 the low bit makes the result 17, so the body always runs.
                if ((changed and 0x51) == 16) {
                    val skipping = composer as j1.p_2
                    if (skipping.F()) {
                        skipping.T()
                        return
                    }
                }
                val base = v1.i_2.b
                // The title is framed by two layout a_2.d calls on v1.i_2.b, sized 34f above and
                // 2f below.
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(base, 34f), composer)
                val title = (captured as lr.f_2).c
                val p = composer as j1.p_2
                bridge.Z(1009051187)
                val colors = p.l(wn.e_2.c) as wn.b_2
                p.s(false)
                val color = colors.d()
                // Size 23 and line height 29 go to d6.b with weight b3.n_2.g and colour
                // colors.d(). The trailing numbers are passed unchanged.
                val fontSize = x.d_2.y(23)
                val lineHeight = x.d_2.y(29)
                d6.b(
                    title, null, color, fontSize, null, b3.n_2.g, null, 0L, null, null, lineHeight, 0, false, 0, 0,
                    null, null, composer, 199680, 6, 130002
                )
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(base, 2f), composer)
                return
            }
            14 -> {
                var flags = changed
                // When the three bits under mask 0xe are all zero, the scope's state is added: 4
                // if g(scope) returns true, otherwise 2.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (!(composer as j1.p_2).g(scope)) 2 else 4)
                }
                // Mask 0x5b keeps bits 0, 1, 3, 4 and 6. Flags 18 (2 plus 16) give 18, so the skip
                // test runs. Flags 20 (4 plus 16) give 16, so the body always runs.
                if ((flags and 0x5b) == 18) {
                    val p = composer as j1.p_2
                    if (bridge.F()) {
                        bridge.T()
                        return
                    }
                }
                // Only flags & 0xe, the part that describes scope, is forwarded to
                // com.bumptech.glide.d_2.f.
                com.bumptech.glide.d_2.f(scope, (captured as us.d_2).d, 0L, composer, flags and 0xe, 2)
                return
            }
            16 -> {
                var flags = changed
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (!(composer as j1.p_2).g(scope)) 2 else 4)
                }
                if ((flags and 0x5b) == 18) {
                    val p = composer as j1.p_2
                    if (bridge.F()) {
                        bridge.T()
                        return
                    }
                }
                val status = (captured as u2_2).kitchenStatus
                // Null id, title or text from kitchenStatus are replaced before the call, so the
                // callee always receives three non-null strings.
                b0.f_2.n(scope, status.id ?: "", status.title ?: "", status.text ?: "", composer, flags and 0xe)
                return
            }
            17 -> {
                if ((changed and 0x51) == 16) {
                    val p = composer as j1.p_2
                    if (bridge.F()) {
                        bridge.T()
                        return
                    }
                }
                // captured must be a cv.d0_2; it is passed to m4_2.Y with flag 0.
                m4_2.Y(captured as cv.d0_2, composer, 0)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val p = composer as j1.p_2
                    if (bridge.F()) {
                        bridge.T()
                        return
                    }
                }
                // The drawable ic_core_ui_back is drawn with j3.e_2(9f) and with a ko.b_2 built
                // from 23 and the captured kw.e_2.
                a7.k_2.d(
                    R.drawable.ic_core_ui_back, null, null, j3.e_2(9f), 0L, 0L, ko.b_2(23, captured as kw.e_2),
                    0.0f, false, false, 0L, composer, 3072, 0, 1974
                )
                return
            }
        }
    }

    /**
     * Content for kind 8, and through the else branch for kind 12 or any other kind g sends here.
     * Both branches first merge the scope's state into changed and run the same skip test as
     * itemContent.
     */
    fun scopeContent(scope: v0.w_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        val empty: h4_2 = id.e_2.d
        when (kind) {
            8 -> {
                var flags = changed
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (!(composer as j1.p_2).g(scope)) 2 else 4)
                }
                if ((flags and 0x5b) == 18) {
                    val skipping = composer as j1.p_2
                    if (skipping.F()) {
                        skipping.T()
                        return
                    }
                }
                val holder = a7.b_2.l0(composer)
                val state = captured as z9.h_2
                // Both the transition input and key switch on state.d. When it is true they come
                // from state.b() (fields f and e); otherwise they come from h4_2.a applied to
                // eh.n0_2.a and eh.l0_2.a.
                val transition = fm.c1_2.B(
                    if (state.d.getValue() as Boolean) state.b().f
                    else com.google.android.gms.internal.measurement.h4_2.a(eh.n0_2.a),
                    composer
                )
                val key = if (state.d.getValue() as Boolean) state.b().e
                else com.google.android.gms.internal.measurement.h4_2.a(eh.l0_2.a)
                val effect = z9.g_2(state, null)
                val p = composer as j1.p_2
                // entry is a state created once with value null. It is handed to z2_2 together
                // with effect, and yl.e_2.f receives key alongside it.
                var entryValue = e_2.j(p, -1928268701, -492369756)
                if (entryValue === empty) {
                    entryValue = fm.c1_2.T(null)
                    p.l0(entryValue)
                }
                p.s(false)
                val entry = entryValue as androidx.compose.runtime.MutableState
                yl.e_2.f(key, z2_2(effect, entry, null), p)
                p.s(false)
                bridge.Z(-1918909244)
                // The second yl.e_2.f call, with z9.c_2, is made only while entry holds a non-null
                // m5.k_2, so its group appears or vanishes with entry.
                if ((entry.getValue() as m5.k_2?) != null) {
                    yl.e_2.f(entry.getValue() as m5.k_2?, z9.c_2(state, null), p)
                }
                p.s(false)
                val hasEntry = (entry.getValue() as m5.k_2?) != null
                // hasEntry is read after both calls above and is passed to cb.a_2.a, while the
                // n7.n_2 object receives state and entry.
                cb.a_2.a(0, 0, p, n7.n_2(state, 5, entry), hasEntry)
                // Kotlin infix calls associate left to right, so the flag is ((flags and 0xe) or
                // 0x1040) or 0x200. For flags 18 that gives 2 | 0x1040 | 0x200 = 0x1242.
                com.bumptech.glide.d_2.y(
                    scope, entry.getValue() as m5.k_2?, state.c, holder, z9.d_2(state, transition, 0),
                    z9.d_2(state, transition, 1), p, flags and 0xe or 0x1040 or 0x200
                )
                return
            }
            else -> {
                // In this else branch, two stored states drive which of the two rd.g_2.k
                // placements below is used: lineCount, starting at 0, and expanded, starting at
                // false.
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if (!(composer as j1.p_2).g(scope)) 2 else 4)
                } else {
                    changed
                }
                if ((flags and 0x5b) == 18) {
                    val skipping = composer as j1.p_2
                    if (skipping.F()) {
                        skipping.T()
                        return
                    }
                }
                val p = composer as j1.p_2
                bridge.Z(-792183213)
                var lineCountValue = bridge.O()
                if (lineCountValue === empty) {
                    lineCountValue = fm.c1_2.T(0)
                    p.l0(lineCountValue)
                }
                val lineCount = lineCountValue as androidx.compose.runtime.MutableState
                var expandedValue = e.f_2.g(p, false, -792183148)
                if (expandedValue === empty) {
                    expandedValue = fm.c1_2.T(false)
                    p.l0(expandedValue)
                }
                val expanded = expandedValue as androidx.compose.runtime.MutableState
                p.s(false)
                val bubble = captured as xp.r_2
                // reaction follows bubble.b through fm.c1_2.B and is read whenever either rd.g_2.k
                // call is made.
                val reaction = fm.c1_2.B(bubble.b, p)
                bridge.Z(693286680)
                val base = v1.i_2.b
                val rowPolicy = v0.i1_2.a(v0.k_2.a, rj.s_2.s, p)
                bridge.Z(-1323940314)
                val compositeKey = bridge.P
                val localMap = p.o()
                val factory = q2.f_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.i(base)
                // The row node is opened by c0, then created from factory through n when bridge.O
                // is true, or taken through o0 otherwise. rowPolicy, localMap and the composite
                // key are applied before the content group starts.
                if (p.a_4 !is androidx.compose.runtime.Applier) {
                    b0.f_2.l0()
                }
                p.c0()
                if (bridge.O) {
                    p.n(factory)
                } else {
                    p.o0()
                }
                a7.b_2.m0(p, rowPolicy, q2.f_2.e)
                a7.b_2.m0(p, localMap, q2.f_2.d)
                val setCompositeKeyHash = q2.f_2.f
                // The key is written when bridge.O is true or the stored value differs from
                // compositeKey, so an unchanged key is not written again.
                if (bridge.O || bridge.O() != compositeKey) {
                    unnamed.a_2.r(compositeKey, p, compositeKey, setCompositeKeyHash)
                }
                e_2.u(p, skippableContent, p, 0, 2058660585)
                val text = bubble.d
                val largeSize = x.d_2.y(19)
                val smallSize = x.d_2.y(16)
                val color: Long
                // bubble.e_3 picks the text colour: colors.d() when true, colors.h() when false.
                // Each path opens its own group with a distinct key, so the two cases sit in
                // separate groups.
                if (bubble.e_3) {
                    bridge.Z(2001928320)
                    bridge.Z(1009051187)
                    val colors = p.l(wn.e_2.c) as wn.b_2
                    p.s(false)
                    color = colors.d()
                    p.s(false)
                } else {
                    bridge.Z(2001928406)
                    bridge.Z(1009051187)
                    val colors = p.l(wn.e_2.c) as wn.b_2
                    p.s(false)
                    color = colors.h()
                    p.s(false)
                }
                bridge.Z(2001928527)
                var layoutCallback = bridge.O()
                if (layoutCallback === empty) {
                    // The d1.j_2 callback is created once, capturing lineCount, and is passed as
                    // the second argument of fm.c1_2.f.
                    layoutCallback = d1.j_2(lineCount, 6)
                    p.l0(layoutCallback)
                }
                val onTextLayout = layoutCallback as Function1<*, *>
                p.s(false)
                // Sizes 16 and 19 go to fm.c1_2.f with the colour chosen above.
                fm.c1_2.f(text, onTextLayout, null, color, smallSize, largeSize, p, 221232, 4)
                bridge.Z(-792182550)
                // Single-line text shows the trailing part inside the row until expanded
                if ((lineCount.getValue() as Number).toInt() == 1 && !(expanded.getValue() as Boolean)) {
                    val bottom = rj.s_2.u
                    val modifier = androidx.compose.foundation.layout.a_2.A(
                        VerticalAlignElement(bottom), 10f, 0.0f, 0.0f, 0.0f, 14
                    )
                    val label = bubble.f
                    val highlighted = bubble.e_3
                    val current = reaction.getValue() as xp.p_2
                    bridge.Z(2001929024)
                    var expandCallback = bridge.O()
                    if (expandCallback === empty) {
                        // The d1.k_2 callback is built once around expanded. It is passed only to
                        // the inline placement; the later placement passes null.
                        expandCallback = d1.k_2(expanded, 3)
                        p.l0(expandCallback)
                    }
                    val onExpand = expandCallback as Function0<*>
                    p.s(false)
                    rd.g_2.k(modifier, label, highlighted, current, onExpand, p, 24576, 0)
                }
                unnamed.a_2.x(p, false, false, true, false)
                p.s(false)
                // This check runs after the row closes. With lineCount 3 or expanded true,
                // rd.g_2.k is placed at bottomEnd of scope. With lineCount 1 and expanded false,
                // only the inline placement ran. With lineCount 0 and expanded false, neither
                // runs.
                if ((lineCount.getValue() as Number).toInt() > 1 || (expanded.getValue() as Boolean)) {
                    val bottomEnd = rj.s_2.x
                    rd.g_2.k(
                        (scope as v0.x_2).b(base, bottomEnd), bubble.f, bubble.e_3, reaction.getValue() as xp.p_2,
                        null, p, 0, 16
                    )
                }
                return
            }
        }
    }

    /**
     * Entry point for every kind: p1, p2 and p3 are cast according to kind. Composition branches
     * return Unit, kind 9 returns a lambda, and the layout kinds return a measure result.
     */
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // For kinds 0, 1 and 3, p3 must be a j3.a_2, and its field a holds the constraints
            // passed to measure.
            0, 1, 3 -> measure(p1 as o2.h0_2, p2 as o2.e0_2, (p3 as j3.a_2).a)
            // p3 is cast to Number but its value is not used by createModifier; the cast still
            // rejects a non-numeric argument.
            2, 4, 5, 6, 11 -> {
                val composed = p1 as v1.l_2
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                createModifier(composed, composer)
            }
            7 -> {
                // Kind 7 reads compositeKey from composer, but applies the modifier built from
                // captured, and that key, through the composer held in p1's i2_2.
                val nodeComposer = (p1 as i2_2).a
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                val compositeKey = (composer as j1.p_2).P
                val modifier = com.bumptech.glide.e_2.A0(composer, captured as v1.l_2)
                val p = nodeComposer as j1.p_2
                bridge.Z(509942095)
                a7.b_2.m0(p, modifier, q2.f_2.c)
                val setCompositeKeyHash = q2.f_2.f
                if (bridge.O || bridge.O() != compositeKey) {
                    unnamed.a_2.r(compositeKey, p, compositeKey, setCompositeKeyHash)
                }
                p.s(false)
                Unit
            }
            8, 12 -> {
                scopeContent(p1 as v0.w_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }
            9 -> {
                val scope = p1 as tk.g_2
                val result: Lambda<*> = when (kind) {
                    // Returns the q8.j_2 built from p3, captured and scope without invoking it; p2
                    // is not used for this kind.
                    9 -> q8.j_2(p3, captured as nk.g_2, scope, 3)
                    else -> e3_2(captured as uk.d_2, 18, p2)
                }
                result
            }
            13, 14, 16, 17 -> {
                itemContent(p1 as androidx.compose.foundation.lazy.a_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }
            15 -> {
                val visibilityScope = p1 as h0_2
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // Kind 15 lays out a column, with its policy from v0.v_2.a, and makes one m4_2.c0
                // call per entry of the captured ImmutableList, in list order.
                val items = captured as kotlinx.collections.immutable.ImmutableList
                val p = composer as j1.p_2
                bridge.Z(-483455358)
                val base = v1.i_2.b
                val columnPolicy = v0.v_2.a(v0.k_2.c, rj.s_2.v, p)
                bridge.Z(-1323940314)
                val compositeKey = bridge.P
                val localMap = p.o()
                val factory = q2.f_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.i(base)
                if (p.a_4 !is androidx.compose.runtime.Applier) {
                    b0.f_2.l0()
                }
                p.c0()
                if (bridge.O) {
                    p.n(factory)
                } else {
                    p.o0()
                }
                a7.b_2.m0(p, columnPolicy, q2.f_2.e)
                a7.b_2.m0(p, localMap, q2.f_2.d)
                val setCompositeKeyHash = q2.f_2.f
                if (bridge.O || bridge.O() != compositeKey) {
                    unnamed.a_2.r(compositeKey, p, compositeKey, setCompositeKeyHash)
                }
                unnamed.a_2.t(0, skippableContent, i2_2(p), p, 2058660585, -1467876675)
                var index = 0
                for (item in items) {
                    val nextIndex = index + 1
                    // index only goes negative after Int overflow; in that case eh.a0_2.m is
                    // called before the item is emitted.
                    if (index < 0) {
                        eh.a0_2.m()
                    }
                    // Only the last entry is flagged as last
                    m4_2.c0(item as x2_2, eh.a0_2.f(items) == index, p, 0)
                    index = nextIndex
                }
                unnamed.a_2.x(p, false, false, true, false)
                p.s(false)
                Unit
            }
            19 -> {
                // Kind 19 receives (payParams, orderId, token), but yu.e_2 is built as (orderId,
                // token, payParams). The result is passed to h on the captured xu.q_2.
                val payParams = p1 as eu.i_2
                val orderId = p2 as String
                val token = p3 as String
                (captured as xu.q_2).h(yu.e_2(orderId, token, payParams))
                Unit
            }
            else -> {
                // Kinds not listed above, such as 10 and 18, fall through to itemContent and end
                // in its else branch.
                itemContent(p1 as androidx.compose.foundation.lazy.a_2, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }
        }
    }

    /**
     * Measures and places for kinds 0, 1 and 3. Each branch measures once with C and reports the
     * placeable's a_4 and b through o0, with a placement object specific to the kind.
     */
    fun measure(scope: o2.h0_2, measurable: o2.e0_2, constraints: Long): o2.g0_2 {
        return when (kind) {
            0 -> {
                // Kind 0 passes constraints unchanged; placement uses t_2 with the captured k0_2.
                val placeable = measurable.C(constraints)
                o2.h0_2.o0(scope, placeable.a_4, placeable.b, t_2(placeable, 1, captured as k0_2))
            }
            1 -> {
                val placeable = measurable.C(constraints)
                unnamed.a_2.y(captured)
                if (scope.V()) {
                    throw NullPointerException()
                }
                o2.h0_2.o0(scope, placeable.a_4, placeable.b, z_2(0, placeable))
            }
            else -> {
                androidx.compose.foundation.layout.f_2.b(v1.i_2.b, 0.0f, 0.0f, 3)
                // Packed minimum size: width in the high 32 bits
                val minSize = (captured as j2_2).f
                // The packed width and height are each clamped with coerceIn between two values
                // read from constraints. For example, a stored width of 120 with bounds 0 to 100
                // yields 100, and a stored width of 40 with bounds 60 to 200 yields 60.
                val placeable = measurable.C(
                    j3.a_2.a(
                        constraints,
                        (minSize shr 32).toInt().coerceIn(j3.a_2.j(constraints), j3.a_2.h(constraints)),
                        0,
                        j3.k_2.b(minSize).coerceIn(j3.a_2.i(constraints), j3.a_2.g(constraints)),
                        0,
                        10
                    )
                )
                // Placement uses z_2 with 10, whereas kind 1 uses z_2 with 0.
                o2.h0_2.o0(scope, placeable.a_4, placeable.b, z_2(10, placeable))
            }
        }
    }
}
