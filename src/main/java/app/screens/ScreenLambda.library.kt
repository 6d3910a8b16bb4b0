package app.screens

import androidx.compose.ui.platform.AndroidComposeView
import flags.TextFlags
import input.PointerInputs
import layout.HorizontalArrangement
import androidx.compose.foundation.layout.PaddingValues
import locals.Locals
import material.ContentColor
import material.PaddedContent
import outlined.MergedAction
import selection.DragHandler
import selection.KeyGestureTask
import selection.SelectionAction
import selection.SelectionGestureTask
import selection.SelectionManager
import unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Library copies moved out of the R8-merged app/screens/ScreenLambda.kt, unchanged: kind 0 is
// LazyVerticalGrid's cell sizing, kind 1 the text selection container, kind 2 the content
// colour provider and kind 3 AndroidComposeView's composition. Not compiled (build-excluded.txt).
class ScreenLambda {

    /**
     * The parameters come in a different order from the primary constructor. firstArg is stored as
     * firstArg and secondArg as secondArg, and the branch is fixed to 2, which expects a state,
     * padding and a Callback3.
     */
    constructor(firstArg: MutableState<*>, secondArg: PaddingValues, thirdArg: Callback3) : this(secondArg, firstArg, thirdArg, 2)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val density = p1 as Density
                val constraints = (p2 as Constraints).value
                // The cell sizes divide the maximum width, so an unbounded width
                // (Integer.MAX_VALUE) is rejected here, before any arithmetic runs on it.
                if (Constraints.maxWidth(constraints) == Integer.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val padding = second as PaddingValues
                val direction = LayoutDirection.Ltr
                val firstPadding = androidx.compose.foundation.layout.a_2.j(padding, direction)
                // The total horizontal inset is the padding on both sides, always resolved for
                // Ltr. It is subtracted from the width before the cells are sized.
                val horizontalPadding = androidx.compose.foundation.layout.a_2.i(padding, direction) + firstPadding
                val available = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val cells = first as GridCells
                val arrangement = third as HorizontalArrangement
                val spacing = density.roundToPx(arrangement.spacing())
                // Only four-column cells are handled. Any other GridCells fails this cast with
                // ClassCastException. Case 13 builds exactly this type.
                cells as FourColumnCells
                // Four columns share the free width; the remainder goes one pixel each to the first cells.
                val free = available - spacing * 3
                val cellSize = free / 4
                val remainder = free % 4
                val list = ArrayList<Int>(4)
                for (index in 0 until 4) {
                    list.add((if (index < remainder) 1 else 0) + cellSize)
                }
                val sizes = list.toIntArray()
                val positions = IntArray(sizes.size)
                // The arrangement fills positions from the computed sizes within the available
                // width. Both arrays are handed to GridSlots together, so they keep the same
                // length of four.
                arrangement.arrange(density, available, sizes, direction, positions)
                return GridSlots(sizes, positions)
            }
        }
    }

    fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            1 -> {
                // This is the standard Compose skip check. When the masked flags equal 2 and the
                // composer is skipping, the previous output is kept and the body is not run. Each
                // composable case begins with the same check.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = second as Modifier
                val manager = first as SelectionManager
                val dragHandler = DragHandler(manager, 3)
                val focused = androidx.compose.ui.focus.a_2.v(
                    androidx.compose.ui.focus.a_2.j(
                        androidx.compose.ui.layout.a_2.j(
                            if (manager.isEnabled()) {
                                // Gesture selection is attached only while the manager is enabled.
                                // Otherwise the chain starts from the empty modifier.
                                PointerInputs.pointerInput(empty, Unit, SelectionGestureTask(manager, dragHandler, null))
                            } else {
                                empty
                            },
                            SelectionAction(manager, 4),
                        ),
                        manager.focusRequester,
                    ),
                    SelectionAction(manager, 5),
                )
                // The context menu shows only when a text layout exists, the field has focus and
                // the selection is non-empty. A null selection or a collapsed one (start == end)
                // hides it.
                var showMenu = true
                val focusable = androidx.compose.foundation.b_2.a(null, focused, true)
                val keyAction = SelectionAction(manager, 6)
                val withKeys = androidx.compose.ui.input.key.a_2.c(
                    PointerInputs.pointerInput(focusable, 8675309, KeyGestureTask(keyAction, null)),
                    SelectionAction(manager, 7),
                )
                if (manager.textLayout() != null && manager.hasFocus()) {
                    val range = manager.selection()
                    if (range == null || range.start == range.end) {
                        showMenu = false
                    }
                } else {
                    showMenu = false
                }
                ComposeUtils.Container(
                    modifier.then(
                        withKeys.then(
                            if (showMenu && TextFlags.contextMenuEnabled()) {
                                com.bumptech.glide.e_2.V(empty, MergedAction(5, manager))
                            } else {
                                empty
                            },
                        ),
                    ),
                    Composables.composableLambda(
                        composer,
                        1375295262,
                        androidx.compose.foundation.layout.c_2(third as Function2<*, *, *>, 6, manager),
                    ),
                    composer,
                    48,
                    0,
                )
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The content colour comes from the state's current value, so a colour change
                // recomposes the padded content under the new colour.
                Locals.provide(
                    ContentColor.local.provides(Color.box(((first as State<*>).value as Color).value)),
                    Composables.composableLambda(composer, -1699085201, PaddedContent(second as PaddingValues, third as Callback3, 1)),
                    composer,
                    48,
                )
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                androidx.compose.ui.platform.k1_2.a(
                    second as AndroidComposeView,
                    first as androidx.compose.ui.platform.b1_2,
                    third as Function2<*, *, *>,
                    composer,
                    72,
                )
                return
            }
        }
    }
}
