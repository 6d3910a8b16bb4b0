/*
 * Bundles many unrelated two-argument callbacks into one function object, where the fixed `kind`
 * picks a branch and `target` is cast to whatever type that branch needs. `invoke(p1, p2)` is the
 * single entry point: it handles some kinds inline and routes others to `onStateChanged`,
 * `appendAll`, `onApplied` or the composer overload `invoke(composer, changed)`. Those helpers
 * switch on `kind` again, so each kind must reach a helper branch that matches the type of its
 * `target`. Neither `kind` nor `target` is ever reassigned, so the class holds no mutable state of
 * its own. Pairing a kind with a target of the wrong type makes the cast in that branch throw
 * `ClassCastException`.
 */
package animation2

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import badgeintent.BadgeUpdated
import badges.Badge
import badges.BadgeUpdate
import badges.IconBadge
import badges.TextBadge
import badgestore.BadgeStore
import app.adapters.s1_2
import app.animation.d6
import icons.IconItem
import cachesync.b2_2
import cachesync.v1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import app.client.pipeline.y3_2
import animation2.e_2
import animation2.l0_2
import androidx.compose.animation.ExitTransition as u0_2
import page.PageStore
import pageintent.PageResumed
import panel.PanelStore
import panelintent.PanelResumed
import payment.PayParams
import paymentintent.PaymentFailed
import paymentstore.PaymentStore
import registration.RegistrationViewModel
import registrationui.RegistrationContent
import registrationui.RegistrationItems
import rows.TextPair
import screen.ScreenStore
import screenintent.ScreenResumed
import theme.Palette
import ui.theme.ThemeColors
import theme.ThemeLocals

/** Shared two-argument lambda whose behaviour is selected by [kind]. */
class DispatchFunction(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Only `ON_RESUME` leads to a dispatch, and every other event is ignored; `owner` is never
     * read. Kind 15 goes to a `ScreenStore` and kind 16 to a `PanelStore`, while every other kind,
     * including 20 routed here from `invoke`, goes to a `PageStore`.
     */
    fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            15 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    (target as ScreenStore).dispatch(ScreenResumed())
                }
            }

            16 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    (target as PanelStore).dispatch(PanelResumed())
                }
            }

            else -> {
                // Unlike the two branches above, `PageResumed` is dispatched as a value and not
                // constructed with a call.
                if (event == Lifecycle.Event.ON_RESUME) {
                    (target as PageStore).dispatch(PageResumed)
                }
            }
        }
    }

    /**
     * Kind 13 forwards to the `i` field of its target. Every other kind, including 14 routed here
     * from `invoke`, forwards to the target itself. Both pass the same name and value list.
     */
    fun appendAll(name: String, values: List<*>) {
        when (kind) {
            13 -> {
                (target as rf.b0_2).i.e(name, values as Iterable<*>)
            }

            else -> {
                (target as wf.o_2).e(name, values as Iterable<*>)
            }
        }
    }

    /**
     * Kind 6 records applied values on a recomposer-like target while holding its lock. Kind 7
     * hands the set to a channel through `j`. Every other kind, including 9 from `invoke`, appends
     * the set to an atomic pending queue.
     */
    fun onApplied(set: Set<Any?>) {
        // The continuation is declared outside the `synchronized` block so that it can be resumed
        // after the lock has been released.
        var continuation: Continuation<Unit>? = null
        when (kind) {
            6 -> {
                val recomposer = target as b2_2
                // The state read from `r` and the writes to `g` both happen while `recomposer.b`
                // is held, so this check and the additions below run as one step.
                synchronized(recomposer.b) {
                    // Values are collected only while the state compares at or above `v1_2.Idle`.
                    // Below that, the whole set is dropped and nothing is resumed.
                    if ((recomposer.r.value as v1_2) >= v1_2.Idle) {
                        // For this set type the code reads the backing array `b` directly and
                        // stops at count `a`. For example, with `a` = 2 and a larger array, only
                        // indices 0 and 1 are visited.
                        if (set is l1.c_2<*>) {
                            val values = set.b
                            val size = set.a
                            for (i in 0 until size) {
                                val value = values[i] as Any
                                // A `t1.g0_2` value is kept only when `b(1)` returns true, and any
                                // other value is always kept. The generic loop below applies the
                                // same filter through `continue`.
                                if (value !is t1.g0_2 || value.b(1)) {
                                    recomposer.g.add(value)
                                }
                            }
                        } else {
                            for (value in set) {
                                if (value is t1.g0_2 && !value.b(1)) {
                                    continue
                                }
                                recomposer.g.add(value)
                            }
                        }
                        // `u()` is called while the lock is still held, and its result, which may
                        // be null, is resumed only after the block ends.
                        continuation = recomposer.u()
                    }
                }
                // Resuming here, outside the `synchronized` block, means the resumed code never
                // runs while `recomposer.b` is held.
                continuation?.resume(Unit)
            }

            7 -> {
                (target as kotlinx.coroutines.channels.Channel).j(set)
            }

            else -> {
                // `observer.b` holds the pending notifications, which can be null, a single set or
                // a list of sets. The set is added to it with compare-and-set, so concurrent
                // callers do not lose each other's sets.
                val observer = target as t1.z_2
                while (true) {
                    val pending = observer.b
                    val old = pending.get()
                    // Worked cases: empty pending gives the new set alone; one earlier set S gives
                    // `[S, set]`; a list `[S, T]` gives `[S, T, set]`. Any other stored type goes
                    // to `x5.f_2.l` with a message.
                    val updated: Collection<*> = when (old) {
                        null -> set
                        is Set<*> -> listOf(old, set)
                        is List<*> -> old + listOf(set)
                        else -> x5.f_2.l("Unexpected notification")
                    }
                    // Retry the swap while the pending value is unchanged; reread it otherwise.
                    while (true) {
                        // Only after the swap succeeds does `t1.z_2.a(observer)` decide whether to
                        // call `observer.a` with a new `q0.j0_2` built from kind 12 and the
                        // observer.
                        if (pending.compareAndSet(old, updated)) {
                            if (t1.z_2.a(observer)) {
                                observer.a.invoke(q0.j0_2(12, observer))
                            }
                            // Returning right after the first successful swap adds each set to the
                            // queue exactly once.
                            return
                        }
                        if (pending.get() !== old) {
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Kinds 0, 1, 2, 5 and 10 return computed values, and every other branch returns `Unit`. Any
     * kind not listed here, such as 24, falls to the final branch, which adds the registration
     * items.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val postExit = l0_2.PostExit
                // The result is true only when both arguments equal `PostExit` and the target's
                // `a.e` is false.
                return p1 == postExit && p2 == postExit && !(target as u0_2).a.e
            }

            1 -> {
                val size = (p1 as j3.k_2).a
                val layoutDirection = p2 as j3.l_2
                // The position is computed from a zero offset, the size taken from `p1.a` and the
                // layout direction, and is then wrapped in `j3.i_2`.
                val position = (target as v1.c_2).a(0L, size, layoutDirection)
                return j3.i_2(position)
            }

            2 -> {
                val longValue = (p2 as Number).toLong()
                // `p1` is ignored. The long is returned unchanged when `f1.g1_2.a` accepts it for
                // the target, and null is returned otherwise.
                return if (f1.g1_2.a(target as f1.d1_2, longValue)) longValue else null
            }

            3 -> {
                val offset = (p2 as a2.c_2).a_4
                (target as s1_2).e(offset)
                return Unit
            }

            // Builds a selection over the selectables that the registrar returns for the container
            // coordinates. Only the entry whose id equals `selectableId` gets a full-range
            // selection, and every other entry yields null.
            4 -> {
                val isStartHandle = p1 as Boolean
                val selectableId = (p2 as Number).toLong()
                val manager = target as f1.z0_2
                val previousSelection = manager.f()
                val subselections: MutableMap<Any?, Any?> = LinkedHashMap()
                val containerCoordinates = manager.i()
                val registrar = manager.a_4
                val selectables = registrar.c(containerCoordinates)
                val size = selectables.size
                var selection: f1.r_2? = null
                for (i in 0 until size) {
                    val selectable = selectables[i] as f1.m_2
                    val id = selectable.a
                    // The layout callback `c` is invoked only for the matching id, so the other
                    // selectables are never laid out here.
                    val layoutResult = if (id == selectableId) selectable.c.invoke() as w2.z_2? else null
                    val selectAll: f1.r_2? = if (layoutResult != null) {
                        // The start sits at offset 0 and the end at `length`, but the end
                        // direction is read at `length - 1` clamped to 0. For length 5 it is read
                        // at 4 with end offset 5; for empty text both reads use index 0.
                        val length = layoutResult.a_4.a.length
                        val startDirection = layoutResult.a(0)
                        val start = f1.q_2(startDirection, 0, id)
                        val endDirection = layoutResult.a(Math.max(length - 1, 0))
                        val end = f1.q_2(endDirection, length, id)
                        f1.r_2(start, end, false)
                    } else {
                        null
                    }
                    if (selectAll != null) {
                        subselections[id] = selectAll
                    }
                    // The first non-null full range becomes `selection`, and each later non-null
                    // range is merged into it.
                    if (selection != null) {
                        if (selectAll != null) {
                            var end = selectAll.b
                            val handlesCrossed = selectAll.c
                            val selectionCrossed = selection.c
                            // When neither range is crossed, only the end is replaced through the
                            // copy helper `f1.r_2.a`, and the start is kept.
                            if (!selectionCrossed && !handlesCrossed) {
                                selection = f1.r_2.a(selection, null, end, false, 5)
                            } else {
                                // In a crossed case the new selection runs from the chosen end
                                // back to the existing start and is marked crossed.
                                if (handlesCrossed) {
                                    end = selectAll.a
                                }
                                val start = if (selectionCrossed) selection.b else selection.a
                                selection = f1.r_2(end, start, true)
                            }
                        }
                    } else {
                        selection = selectAll
                    }
                }
                // Haptic feedback is given only when `manager.g()` is true and the merged result
                // differs from the selection read before the loop.
                if (manager.g() && selection != previousSelection) {
                    val haptics = manager.e
                    if (haptics != null) {
                        haptics.a(com.bumptech.glide.c_2.a_4)
                    }
                }
                // The comparison rereads `manager.f()`. The subselection map is published before
                // callback `d` receives the new selection, and both are skipped when nothing
                // changed.
                if (selection != manager.f()) {
                    registrar.l.value = subselections
                    manager.d.invoke(selection)
                }
                // These three calls run whether or not the selection changed.
                manager.j(isStartHandle)
                manager.h.a()
                manager.k(false)
                return Unit
            }

            5 -> {
                // Orders two items by component `d` of their positions and uses component `c` only
                // to break ties. An item without coordinates uses `a2.c_2.b`. For example, `d` =
                // 10 for both with `c` = 3 and 7 gives `compareValues(3, 7)`, which is negative.
                val firstCoordinates = (p1 as f1.o_2).c()
                val secondCoordinates = (p2 as f1.o_2).c()
                val first = if (firstCoordinates != null) {
                    (target as o2.p_2).p(firstCoordinates, a2.c_2.b)
                } else {
                    a2.c_2.b
                }
                val second = if (secondCoordinates != null) {
                    (target as o2.p_2).p(secondCoordinates, a2.c_2.b)
                } else {
                    a2.c_2.b
                }
                return if (a2.c_2.d(first) == a2.c_2.d(second)) {
                    compareValues(a2.c_2.c(first), a2.c_2.c(second))
                } else {
                    compareValues(a2.c_2.d(first), a2.c_2.d(second))
                }
            }

            6 -> {
                onApplied(p1 as Set<Any?>)
                return Unit
            }

            7 -> {
                onApplied(p1 as Set<Any?>)
                return Unit
            }

            // Only `p1` is passed on; `p2` is ignored.
            8 -> {
                (target as Function1<Any?, Any?>).invoke(p1)
                return Unit
            }

            9 -> {
                onApplied(p1 as Set<Any?>)
                return Unit
            }

            // A folding step: an element of type `v1.h_2` is replaced by its factory's output for
            // `v1.i_2.b` and the composer, passed through `A0`. Any other element is combined with
            // the accumulated value as it is.
            10 -> {
                val accumulated = p1 as v1.l_2
                var element: v1.l_2 = p2 as v1.j_2
                if (element is v1.h_2) {
                    val factory = element.c as Function3<v1.l_2, androidx.compose.runtime.Composer, Int, v1.l_2>
                    val modifier = v1.i_2.b
                    val composer = target as androidx.compose.runtime.Composer
                    element = com.bumptech.glide.e_2.A0(composer, factory.invoke(modifier, composer, 0))
                }
                return accumulated.i(element)
            }

            11 -> {
                invoke(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                return Unit
            }

            // The target hint is offered to both holders independently, so a single call can
            // update the prepend side, the append side or both. Each accepted holder stores the
            // hint in `a` and passes it to `b.j`.
            12 -> {
                val prependHint = p1 as n5.h0_2
                val appendHint = p2 as n5.h0_2
                val hint = target as y3_2
                if (lk.h0_2.X(hint, prependHint.a, n5.o0.PREPEND)) {
                    prependHint.a = hint
                    prependHint.b.j(hint)
                }
                if (lk.h0_2.X(hint, appendHint.a, n5.o0.APPEND)) {
                    appendHint.a = hint
                    appendHint.b.j(hint)
                }
                return Unit
            }

            13 -> {
                appendAll(p1 as String, p2 as List<*>)
                return Unit
            }

            14 -> {
                appendAll(p1 as String, p2 as List<*>)
                return Unit
            }

            15 -> {
                onStateChanged(p1 as LifecycleOwner, p2 as Lifecycle.Event)
                return Unit
            }

            16 -> {
                onStateChanged(p1 as LifecycleOwner, p2 as Lifecycle.Event)
                return Unit
            }

            // Forwards the id and title, with the fixed text "menu" as the third argument.
            17 -> {
                val id = p1 as String
                val title = p2 as String?
                (target as Function3<String, String?, String, Any?>).invoke(id, title, "menu")
                return Unit
            }

            18 -> {
                invoke(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                return Unit
            }

            19 -> {
                invoke(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                return Unit
            }

            20 -> {
                onStateChanged(p1 as LifecycleOwner, p2 as Lifecycle.Event)
                return Unit
            }

            // The incoming order is params and then error, but `PaymentFailed` takes the error
            // first.
            21 -> {
                val payParams = p1 as PayParams
                val error = p2 as String
                (target as PaymentStore).dispatch(PaymentFailed(error, payParams))
                return Unit
            }

            22 -> {
                invoke(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                return Unit
            }

            // Only `p2` is used; `p1` is ignored.
            23 -> {
                val update = p2 as BadgeUpdate
                (target as BadgeStore).dispatch(BadgeUpdated(update))
                return Unit
            }

            else -> {
                // Adds three entries to the scope in a fixed order: header, intro, and then
                // content built from the view model.
                val scope = p1 as w0.z_2
                w0.z_2.b(scope, RegistrationItems.header)
                w0.z_2.b(scope, RegistrationItems.intro)
                val viewModel = target as RegistrationViewModel
                val content = RegistrationContent(viewModel, 1)
                w0.z_2.b(scope, r1.c_2(content, true, 568432635))
                return Unit
            }
        }
    }

    /**
     * Kind 11 delegates to the target with the constant 8. Kind 18 lays out a row of two texts,
     * kind 19 shows a badge, and every other kind, such as 22, shows a tinted icon in a box. Each
     * branch first checks whether it can return early.
     */
    operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // These values are set before the branch because several branches share them.
        // `verticalAlignment` feeds the row layout in kind 18 and the icon alignment in kind 19.
        val verticalAlignment = rj.s_2.t
        val integer: Int = 0
        val modifier = v1.i_2.b
        when (kind) {
            11 -> {
                // When `changed` masked with 0xb equals 2 and `impl.F()` is true, `impl.T()` is
                // called and nothing below is emitted.
                if ((changed and 0xb) == 2) {
                    val impl = composer as j1.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                (target as androidx.compose.ui.platform.a_2).a(composer, 8)
                return
            }

            18 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as j1.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.a_2.x(modifier, 16, 18)
                val pair = target as TextPair
                val impl = composer as j1.p_2
                impl.Z(693286680)
                val measurePolicy = v0.i1_2.a(v0.k_2.a, verticalAlignment, impl)
                impl.Z(-1323940314)
                val compositeKeyHash = impl.P
                val localMap = impl.o()
                val nodeFactory = q2.f_2.b
                val content = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (impl.a_4 !is androidx.compose.runtime.Applier<*>) {
                    b0.f_2.l0()
                }
                impl.c0()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                a7.b_2.m0(impl, measurePolicy, q2.f_2.e)
                a7.b_2.m0(impl, localMap, q2.f_2.d)
                val setCompositeKeyHash = q2.f_2.f
                if (impl.O || impl.O() != compositeKeyHash) {
                    unnamed.a_2.r(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                e_2.u(impl, content, impl, integer, 2058660585)
                val left = pair.left
                impl.Z(1009051187)
                val colorsLocal = ThemeLocals.LocalColors
                // Colors are read again before each text. Both texts use `textColor`, size 16 and
                // line height 19, and are separated by a spacer of width 14 built below.
                val colors = impl.l(colorsLocal) as ThemeColors
                impl.s(false)
                d6.b(
                    left, null, colors.textColor(), x.d_2.y(16), null, null, null, 0L, null, null, x.d_2.y(19), 0,
                    false, 0, 0, null, null, impl, 3072, 6, 130034
                )
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.r(modifier, 14), impl)
                val right = pair.right
                impl.Z(1009051187)
                val rightColors = impl.l(colorsLocal) as ThemeColors
                impl.s(false)
                d6.b(
                    right, null, rightColors.textColor(), x.d_2.y(16), null, null, null, 0L, null, null, x.d_2.y(19), 0,
                    false, 0, 0, null, null, impl, 3072, 6, 130034
                )
                // This closing call comes after the right text, so both texts fall inside the row
                // set up above.
                unnamed.a_2.x(impl, false, true, false, false)
                return
            }

            19 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as j1.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val badge = target as Badge
                // A `TextBadge` shows padded 12-size text in `Palette.secondaryText`, and an
                // `IconBadge` shows a row with its value followed by an icon. Any other `Badge`
                // subtype emits only a `Z` and `s(false)` pair.
                if (badge is TextBadge) {
                    val impl = composer as j1.p_2
                    impl.Z(-2070494514)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.x(modifier, 8, 2)
                    val text = badge.text
                    val color = Palette.secondaryText
                    val fontSize = x.d_2.y(12)
                    val lineHeight = x.d_2.y(12)
                    d6.b(
                        text, paddedModifier, color, fontSize, null, b3.n_2.e_3, null, 0L, null, null, lineHeight, 0,
                        false, 0, 0, null, null, impl, 199728, 6, 130000
                    )
                    impl.s(false)
                } else if (badge is IconBadge) {
                    val impl = composer as j1.p_2
                    impl.Z(-2070494101)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.x(modifier, 8, 2)
                    impl.Z(693286680)
                    val measurePolicy = v0.i1_2.a(v0.k_2.a, rj.s_2.s, impl)
                    impl.Z(-1323940314)
                    val compositeKeyHash = impl.P
                    val localMap = impl.o()
                    val nodeFactory = q2.f_2.b
                    val content = androidx.compose.ui.layout.a_2.i(paddedModifier)
                    if (impl.a_4 !is androidx.compose.runtime.Applier<*>) {
                        b0.f_2.l0()
                    }
                    impl.c0()
                    if (impl.O) {
                        impl.n(nodeFactory)
                    } else {
                        impl.o0()
                    }
                    a7.b_2.m0(impl, measurePolicy, q2.f_2.e)
                    a7.b_2.m0(impl, localMap, q2.f_2.d)
                    val setCompositeKeyHash = q2.f_2.f
                    if (impl.O || impl.O() != compositeKeyHash) {
                        unnamed.a_2.r(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    e_2.u(impl, content, impl, integer, 2058660585)
                    // The badge value is converted with `toString`, so a number such as 3 is shown
                    // as "3".
                    val value = badge.value.toString()
                    impl.Z(1009051187)
                    val colors = impl.l(ThemeLocals.LocalColors) as ThemeColors
                    impl.s(false)
                    val textColor = colors.textColor()
                    val fontWeight = b3.n_2.e_3
                    d6.b(
                        value, null, textColor, x.d_2.y(12), null, fontWeight, null, 0L, null, null, x.d_2.y(12), 0,
                        false, 0, 0, null, null, impl, 199680, 6, 130002
                    )
                    // The icon is given a fixed size of 12 and aligned within the row by
                    // `VerticalAlignElement`, using the shared `verticalAlignment`.
                    val iconModifier = androidx.compose.foundation.layout.f_2.o(modifier, 12)
                        .i(VerticalAlignElement(verticalAlignment))
                    bf.d_2.a(badge.iconUrl, null, iconModifier, null, null, 0.0f, null, impl, 48, 1016)
                    unnamed.a_2.x(impl, false, true, false, false)
                    impl.s(false)
                } else {
                    val impl = composer as j1.p_2
                    impl.Z(-2070493260)
                    impl.s(false)
                }
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as j1.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                // The box modifier comes from `f_2.e`, and its single child is the icon loaded
                // from `item.url` at size 27, aligned by `rj.s_2.n`.
                val boxModifier = androidx.compose.foundation.layout.f_2.e(modifier)
                val item = target as IconItem
                val impl = composer as j1.p_2
                impl.Z(733328855)
                val measurePolicy = v0.p_2.c(rj.s_2.j, false, impl)
                impl.Z(-1323940314)
                val compositeKeyHash = impl.P
                val localMap = impl.o()
                val nodeFactory = q2.f_2.b
                val content = androidx.compose.ui.layout.a_2.i(boxModifier)
                if (impl.a_4 !is androidx.compose.runtime.Applier<*>) {
                    b0.f_2.l0()
                }
                impl.c0()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                a7.b_2.m0(impl, measurePolicy, q2.f_2.e)
                a7.b_2.m0(impl, localMap, q2.f_2.d)
                val setCompositeKeyHash = q2.f_2.f
                if (impl.O || impl.O() != compositeKeyHash) {
                    unnamed.a_2.r(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                e_2.u(impl, content, impl, integer, 2058660585)
                val iconModifier = androidx.compose.foundation.layout.b_2.a.b(
                    androidx.compose.foundation.layout.f_2.o(modifier, 27),
                    rj.s_2.n
                )
                val url = item.url
                impl.Z(1009051187)
                val colors = impl.l(ThemeLocals.LocalColors) as ThemeColors
                impl.s(false)
                val tint = colors.iconColor()
                // On SDK 29 and above, the tint filter comes from `b2.m_2.a.a`. Older versions
                // build a `PorterDuffColorFilter` from the converted tint and mode 5, so both
                // paths use the same color and mode.
                bf.d_2.a(
                    url, null, iconModifier, null, null, 0.0f,
                    b2.l_2(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) b2.m_2.a.a(tint, 5)
                        else PorterDuffColorFilter(
                            androidx.compose.ui.graphics.a_2.t(tint),
                            androidx.compose.ui.graphics.a_2.v(5)
                        )
                    ),
                    impl, 48, 760
                )
                unnamed.a_2.x(impl, false, true, false, false)
                return
            }
        }
    }
}
