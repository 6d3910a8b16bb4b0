/*
 * Packs several Compose callbacks into one class, and kind picks which body runs. Kinds 0 and 2
 * start effects through startEffect, 1 draws a clamped vertical line, 3 hands over a run of
 * entries, 4 picks a z-index and transition pair, and 5 maps a ChangeDishesState to a new one. Any
 * other kind builds the catalog list. The five slots are untyped and each body casts them to the
 * types it expects, so the secondary constructors reorder their parameters into the slots those
 * bodies read. A slot holding the wrong type fails with ClassCastException only when invoke runs.
 */
package app.ui.compose

import android.os.Bundle
import b2.p_2
import c3.q_2
import c3.y_2
import catalog.CatalogCallback
import catalog.CatalogViewModel
import com.google.android.gms.internal.measurement.m4_2
import app.adapters.k2_2
import app.adapters.v1_2
import dishes.ChangeDishesState
import dishes.ChangeDishesViewModel
import dishes.DishOption
import dishes.DishReplacedEvent
import dishes.DishSection
import events.EventSender
import footer.FooterContent
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3_2
import androidx.compose.runtime.DisposableEffectResult as k0_2
import androidx.compose.runtime.DisposableEffectScope as l0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.popup.s_2
import app.popup.v_2
import animation2.t0_2
import androidx.compose.animation.ExitTransition as u0_2
import animation2.w_2
import animation2.x_2
import q2.d0_2
import rows.ItemRowContent
import state.CatalogState
import tracking.DishesTracker

// One-argument lambda holding up to five captured values; kind selects the body.
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 2: testTag and properties are swapped into the third and fourth slots, where
     * startEffect reads them.
     */
    constructor(
        popup: s_2,
        onDismiss: Function0<Unit>?,
        properties: v_2?,
        testTag: String?,
        layoutDirection: j3.l_2?
    ) : this(popup, onDismiss, testTag, properties, layoutDirection, 2)

    /**
     * Kind 5: dish goes to the second slot and title to the third, matching the casts in the kind
     * 5 body.
     */
    constructor(
        viewModel: ChangeDishesViewModel,
        title: String,
        dish: DishOption,
        changed: Ref.BooleanRef,
        tracker: DishesTracker
    ) : this(viewModel, dish, title, changed, tracker, 5)

    /**
     * Kind 6: items, title, footerState and screenState land in the second, third, fourth and
     * fifth slots, which is where the catalog body reads them.
     */
    constructor(
        viewModel: CatalogViewModel,
        title: String,
        items: ArrayList<*>,
        screenState: d1_2,
        footerState: d1_2
    ) : this(viewModel, items, title, footerState, screenState, 6)

    /**
     * Kind 0 stores the result of registry.d in holder.launcher and returns a DisposableTask over
     * the holder. Every other kind treats first as a popup: it adds the popup through
     * popup.n.addView with popup.o as parameters, then hands it the callbacks through popup.l.
     * Compose calls dispose on the returned result when the effect leaves the composition.
     */
    fun startEffect(scope: l0_2): k0_2 {
        return when (kind) {
            0 -> {
                val holder = first as LauncherHolder
                val registry = second as androidx.activity.result.h_2
                val key = third as String
                val contract = fourth as d.b_2<Any?, Any?>
                val onResult = fifth as j3_2
                holder.launcher = registry.d(key, contract, ResultCallback(onResult))
                DisposableTask(0, holder)
            }
            else -> {
                val popup = first as s_2
                val params = popup.o
                popup.n.addView(popup, params)
                // The slots are read in the order second, fourth, third, fifth, which undoes the
                // reordering done by the kind 2 constructor.
                popup.l(second as Function0<Unit>, fourth as v_2, third as String, fifth as j3.l_2)
                DisposableTask(9, popup)
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> startEffect(arg as l0_2)
            1 -> {
                val scope = arg as d0_2
                scope.a()
                // Alpha is clamped into 0 to 1, and nothing is drawn when it is exactly zero.
                val alpha = ((first as q0.e_2).e() as Number).toFloat().coerceIn(0.0f, 1.0f)
                if (alpha != 0.0f) {
                    // Vertical line at the cursor offset, kept inside the drawn width.
                    val offsetMapping = second as q_2
                    val selection = (third as y_2).b
                    // The upper 32 bits of the packed selection give the raw offset. For a
                    // selection of (5L shl 32) or 9L this reads 5, which offsetMapping.g then
                    // maps.
                    val offset = offsetMapping.g((selection shr 32).toInt())
                    val layoutResult = (fourth as k2_2).d()
                    val layout = layoutResult?.a_4
                    // Without a layout the rect is all zeros, so x ends at halfWidth and the line
                    // has zero length.
                    val rect = if (layout != null) {
                        layout.c(offset)
                    } else {
                        a2.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val strokeWidth = scope.X(v1_2.b)
                    val halfWidth = strokeWidth / 2
                    var x = rect.a_4 + halfWidth
                    val maxX = a2.f_2.d(scope.g()) - halfWidth
                    // The upper clamp runs first and the lower clamp last. Take strokeWidth 2 and
                    // a width of 100, so maxX is 99: a rect left of 99 gives x 100, which is
                    // clamped to 99. A left of -5 gives -4, which is raised to 1. If the width is
                    // below the stroke, the lower clamp wins.
                    if (x > maxX) {
                        x = maxX
                    }
                    if (x < halfWidth) {
                        x = halfWidth
                    }
                    val start = a.a_2.d(x, rect.b)
                    val end = a.a_2.d(x, rect.d)
                    scope.c(fifth as p_2, start, end, strokeWidth, 0, alpha, null, 3)
                }
                Unit
            }
            2 -> startEffect(arg as l0_2)
            3 -> {
                val entry = arg as m5.k_2
                (first as Ref.BooleanRef).element = true
                val entries = second as List<*>
                val index = entries.indexOf(entry)
                // Hands over the entries from the saved position through the matched entry, then
                // moves the position past it. With entries [A, B, C, D], position 1 and entry C,
                // the result is [B, C] and the position becomes 3. subList needs the position to
                // be no greater than index + 1, or it throws. A missing entry gives an empty list
                // and leaves the position unchanged.
                val handled = if (index != -1) {
                    val position = third as Ref.IntRef
                    val from = position.element
                    val end = index + 1
                    val part = entries.subList(from, end)
                    position.element = end
                    part
                } else {
                    emptyList()
                }
                (fourth as m5.p_2).a(entry.b, fifth as Bundle?, entry, handled)
                Unit
            }
            4 -> {
                val scope = arg as w_2
                val visibleEntries = (fifth as j3_2).value as List<*>
                if (visibleEntries.contains(scope.a())) {
                    // Z-index per entry id, shifted when the target entry differs from the initial one.
                    val zIndices = first as MutableMap<Any?, Float>
                    var zIndex = 0.0f
                    // The first time an id is seen it is recorded at 0, so later lookups start
                    // from that value.
                    val stored = zIndices[(scope.a() as m5.k_2).f]
                    if (stored != null) {
                        zIndex = stored
                    } else {
                        zIndices[(scope.a() as m5.k_2).f] = 0.0f
                    }
                    // Example: with a stored 2.0 and a differing target id, the flag being true
                    // gives 1.0 under the target id, and false gives 3.0. When both ids match, the
                    // stored value is written back unchanged.
                    if ((scope.e() as m5.k_2).f != (scope.a() as m5.k_2).f) {
                        if ((second as androidx.navigation.compose.h_2).c.value as Boolean) {
                            zIndex -= 1.0f
                        } else {
                            zIndex += 1.0f
                        }
                    }
                    zIndices[(scope.e() as m5.k_2).f] = zIndex
                    // The results of the third and fourth slots, applied to the scope, are cast to
                    // t0_2 and ExitTransition and passed along with zIndex.
                    p0.k0_2(
                        (third as Function1<Any?, Any?>).invoke(scope) as t0_2,
                        (fourth as Function1<Any?, Any?>).invoke(scope) as u0_2,
                        zIndex
                    )
                } else {
                    // Scopes whose a() is not among the visible entries get the fixed t0_2.b and
                    // ExitTransition b pair, with no zIndex, and the map is left untouched.
                    p0.k0_2(t0_2.b, u0_2.b)
                }
            }
            5 -> {
                val state = arg as ChangeDishesState
                // Works on a copy of the map so the incoming state is not changed. The result is a
                // new state made through copy.
                val sections = state.sections.toMutableMap()
                val key = (first as ChangeDishesViewModel).args.key
                val current = sections[key]
                // A missing key still gets an entry, because the empty result from B1 is written
                // back under it.
                val updated = if (current != null) {
                    val title = third as String
                    val dish = second as DishOption
                    val changed = fourth as Ref.BooleanRef
                    val sender: EventSender = fifth as DishesTracker
                    // Only sections whose title matches are rebuilt with dish as the selection.
                    // All others pass through as they are.
                    val result = (current as Iterable<DishSection>).map { section ->
                        if (section.title == title) {
                            val previous = section.selected
                            // isChanged uses equals, so re-selecting an equal dish sends no event.
                            val isChanged = previous != dish
                            if (previous != null) {
                                val previousId = previous.id
                                // An event needs a previous selection with a non-null id. For
                                // example, previous id "1" and new dish id "2" send
                                // DishReplacedEvent("1", "2").
                                if (previousId != null && isChanged) {
                                    sender.send(DishReplacedEvent(previousId, dish.id))
                                }
                            }
                            // Written once for each matching section, so with several matches the
                            // last one decides. With no match, changed keeps its old value.
                            changed.element = isChanged
                            DishSection(section.title, dish, section.dishes)
                        } else {
                            section
                        }
                    }
                    com.bumptech.glide.d_2.R1(result)
                } else {
                    com.bumptech.glide.d_2.B1(arrayOf<DishSection>())
                }
                sections[key] = updated
                state.copy(sections = sections)
            }
            else -> {
                val scope = arg as w0.z_2
                val screenState = fifth as j3_2
                // The tab ordinal picks the content. Ordinal 0 builds rows directly. Ordinals 1
                // and 2 go through m4_2.g0 with the second or third tab items and differ in the
                // flag and the header. Any other ordinal adds no rows.
                when (m4_2.d0(screenState).tab.ordinal) {
                    0 -> {
                        val value = screenState.value as CatalogState
                        val viewModel = first as CatalogViewModel
                        // Two CatalogCallback instances over the same view model, told apart by
                        // kinds 1 and 2, are handed to every row.
                        val onFirstAction = CatalogCallback(viewModel, 1)
                        val onSecondAction = CatalogCallback(viewModel, 2)
                        val items = value.firstTabItems
                        val size = items.size
                        val itemKey = x_2(19, items)
                        val itemContent = ItemRowContent(items, value, onFirstAction, onSecondAction, 3)
                        val content = r1.c_2(itemContent, true, -1091073711)
                        (scope as w0.h_2).N0(size, null, itemKey, content)
                    }
                    1 -> m4_2.g0(
                        scope,
                        (screenState.value as CatalogState).secondTabItems,
                        false,
                        (screenState.value as CatalogState).secondTabHeader,
                        (screenState.value as CatalogState).itemOptions,
                        (screenState.value as CatalogState).itemExtras,
                        first as CatalogViewModel,
                        third as String,
                        second as List<*>
                    )
                    2 -> m4_2.g0(
                        scope,
                        (screenState.value as CatalogState).thirdTabItems,
                        true,
                        null,
                        (screenState.value as CatalogState).itemOptions,
                        (screenState.value as CatalogState).itemExtras,
                        first as CatalogViewModel,
                        third as String,
                        second as List<*>
                    )
                }
                // The footer is appended after the tab content for every ordinal, using the state
                // held in the fourth slot.
                val footer = FooterContent(fourth as d1_2, 1)
                w0.z_2.b(scope, r1.c_2(footer, true, 1259434926))
                Unit
            }
        }
    }
}
