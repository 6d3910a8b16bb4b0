// Library copies moved out of the R8-merged class app.functions.SwitchLambda (its push-SDK kinds
// 19-29 stay in SwitchLambda.kt): the kind-13 constructor and kinds 0-18 (compose-ui/foundation/runtime
// node, semantics, placement, lazy-list/grid item providers, text-field IME, compose-foundation's
// selection magnifier `computeOffset` (kinds 6-7), DataStore's preferences file, navigation-compose's
// pop), with their imports. Lines kept verbatim; this file is not compiled (build-excluded.txt).
package app.functions

import android.content.Context
import bounds.BoundsNode
import callbacks.CallbackEvent
import callbacks.CallbackNode
import cells.CellContent
import cells.CellProvider
import cells.CellsState
import config.NodeConfig
import app.navigation2.ComposeHelpers
import datastore.PreferenceStoreSpec
import geometry.Offset
import androidx.compose.ui.geometry.Rect as RectGeometry
import androidx.compose.ui.graphics.Canvas as DrawCanvas
import androidx.compose.runtime.State as CompositionState
import input.ImeActionValue
import input.ImeOptions
import app.compose.IntRangeMapper
import items.ItemContent
import items.ItemProvider
import items.ItemsState
import java.io.File
import layout.LayoutLocals
import androidx.compose.ui.layout.Placeable.PlacementScope
import modifier.ModifierNode
import androidx.navigation.NavBackStackEntry as BackStackEntry
import nodecollections.IdentitySet
import nodecollections.NodeVector
import nodes.ConfigNode
import nodes.DelegatingNode
import nodes.NodeCoordinator
import nodes.PlaceableHost
import nodes.PlacementInfo
import nodeutils.NodeUtils
import offsets.OffsetBuilder
import owners.OwnerLookup
import rects.LoadType
import androidx.compose.runtime.ComposerImpl
import runtime.CompositionHandle
import runtime.CompositionRecorder
import runtime.IntStateImpl
import androidx.compose.runtime.MutableState as ObservableValue
import androidx.compose.runtime.State as StateValue
import selection.SelectionHolder
import selection.TextComposables
import app.ui.TextDragState
import text.TextRanges
import textfield.Handle
import textfield.TextFieldState
import unit.IntOffsets
import unit.SizeValue
import valuenodes.ValueNode

// the kind-13 constructor:
    constructor(captured: androidx.compose.ui.node.a_2, geometry: Ref.ObjectRef<Any?>) : super(0) {
        this.caseIndex = 13
        this.firstCapture = captured
        this.secondCapture = geometry
    }

// computeOffset (kinds 6-7):
    /**
     * Meant only for cases 6 and 7; any index other than 6 takes the SelectionHolder path.
     */
    fun computeOffset(): Long {
        when (caseIndex) {
            6 -> {
                val textDragState = secondCapture as TextDragState
                val size = ((firstCapture as ObservableValue<*>).value as SizeValue).packed
                TextComposables.emptyBounds
                val selection = textDragState.selection() ?: return Offset.Unspecified
                return when (textDragState.draggingHandle()) {
                    null -> Offset.Unspecified
                    Handle.SELECTION_START -> TextComposables.handlePosition(textDragState, size, selection.start)
                    Handle.SELECTION_END -> TextComposables.handlePosition(textDragState, size, selection.end)
                    // A cursor handle is rejected here, unlike the SelectionHolder path where it
                    // maps to the start offset.
                    Handle.CURSOR -> throw IllegalStateException("SelectionContainer does not support cursor")
                }
            }
            else -> {
                val holder = secondCapture as SelectionHolder
                val size = ((firstCapture as ObservableValue<*>).value as SizeValue).packed
                val dragPosition = holder.dragPosition() ?: return Offset.Unspecified
                val text = holder.state?.textDelegate?.text
                if (text == null || text.length == 0) {
                    return Offset.Unspecified
                }
                // START and CURSOR take the high 32 bits of the packed selection, and END uses
                // TextRanges.end. With no handle being dragged there is no position.
                val offset = when (holder.handleState.value as Handle?) {
                    null -> return Offset.Unspecified
                    Handle.SELECTION_START, Handle.CURSOR -> {
                        val selection = holder.currentValue().selection
                        TextRanges.initialOffset
                        (selection shr 32).toInt()
                    }
                    Handle.SELECTION_END -> TextRanges.end(holder.currentValue().selection)
                }
                val layout = holder.state?.layoutResult()?.layout ?: return Offset.Unspecified
                val currentText = holder.state?.textDelegate?.text ?: return Offset.Unspecified
                // Clamped to the text length so lineForOffset never receives an offset past the
                // end of the text.
                val transformed = holder.offsetMapping.toTransformed(offset).coerceIn(0, currentText.length)
                val x = Offset.getX(dragPosition.packedValue)
                val line = layout.lineForOffset(transformed)
                val left = layout.lineLeft(line)
                val right = layout.lineRight(line)
                // lineLeft can exceed lineRight, so the bounds are ordered first; coerceIn throws
                // when its minimum is above its maximum.
                val clampedX = x.coerceIn(Math.min(left, right), Math.max(left, right))
                // Too far from the line horizontally: no magnifier position
                if (Math.abs(x - clampedX) > (size shr 32).toInt() / 2) {
                    return Offset.Unspecified
                }
                // The result is the vertical middle of the line. For example, top 10 and bottom 30
                // give y = 10 + (30 - 10) / 2 = 20.
                val top = layout.lineTop(line)
                return OffsetBuilder.offsetOf(clampedX, (layout.lineBottom(line) - top) / 2 + top)
            }
        }
    }

// kinds 0-18 of invoke():
            0 -> {
                invokeVoid()
                return Unit
            }
            1 -> {
                val content = (secondCapture as StateValue<*>).value as ItemContent
                val itemsState = firstCapture as ItemsState
                val range = itemsState.position.nearestRange.value as IntRange
                val keyIndexMap = IntRangeMapper(range, content)
                return ItemProvider(itemsState, content, keyIndexMap)
            }
            2 -> {
                val content = (secondCapture as StateValue<*>).value as CellContent
                val cellsState = firstCapture as CellsState
                val range = cellsState.position.nearestRange.value as IntRange
                val keyIndexMap = IntRangeMapper(range, content)
                return CellProvider(cellsState, content, keyIndexMap)
            }
            3 -> {
                val geometry = secondCapture as RectGeometry?
                var result: Any? = null
                // A geometry passed in takes priority. Otherwise the node's full size is used,
                // anchored at the origin, and the result is null when the node has no coordinates.
                if (geometry == null) {
                    val coordinates = (firstCapture as BoundsNode).coordinates()
                    if (coordinates != null) {
                        val intSizeLong = ComposeHelpers.toIntSizeLong(coordinates.size())
                        result = LoadType.rectOf(Offset.Zero, intSizeLong)
                    }
                } else {
                    result = geometry
                }
                return result
            }
            4 -> {
                invokeVoid()
                return Unit
            }
            5 -> {
                return invokeBoolean()
            }
            6, 7 -> {
                return Offset(computeOffset())
            }
            8, 9, 10, 11, 13, 14, 15, 16 -> {
                invokeVoid()
                return Unit
            }
            17 -> {
                val context = secondCapture as Context
                val name = (firstCapture as PreferenceStoreSpec).name
                val fileName = Intrinsics.i(".preferences_pb", name)
                val parentDir = context.applicationContext.filesDir
                val path = Intrinsics.i(fileName, "datastore/")
                return File(parentDir, path)
            }
            18 -> {
                invokeVoid()
                return Unit
            }

// kinds 0-18 of invokeVoid():
            0 -> {
                val ref = secondCapture as Ref.ObjectRef<Any?>
                ref.element = NodeUtils.currentValueOf(firstCapture as ConsumerNode, LayoutLocals.defaultLocal)
            }
            4 -> {
                val state = secondCapture as CompositionState
                val selection = state.selection
                val observableValue = firstCapture as ObservableValue<Any?>
                // The value is assigned only when the selection or the composition differs; an
                // equal state leaves it untouched.
                if (!TextRanges.sameRange(selection, (observableValue.value as CompositionState).selection) ||
                    state.composition != (observableValue.value as CompositionState).composition
                ) {
                    observableValue.value = state
                }
            }
            8 -> {
                val composerImpl = secondCapture as ComposerImpl?
                ComposerImpl.applyContent(composerImpl, null, null)
            }
            9 -> {
                val set = secondCapture as IdentitySet<*>
                val composition = firstCapture as CompositionHandle?
                val values = set.values
                val size = set.size
                // The loop is bounded by the set's size rather than the backing array's length, so
                // slots past size are never read.
                for (i in 0 until size) {
                    val value = values[i] as Any
                    (composition as CompositionRecorder).recordWrite(value)
                }
            }
            10 -> {
                (secondCapture as CallbackNode).callback.invoke(firstCapture as CallbackEvent)
            }
            11 -> {
                val ref = secondCapture as Ref.ObjectRef<Any?>
                ref.element = (firstCapture as ValueNode).currentValue()
            }
            13 -> {
                // Walks the node chain and collects the configuration of the matching nodes into the ref
                val chain = (firstCapture as androidx.compose.ui.node.a_2).w
                val ref = secondCapture as Ref.ObjectRef<Any?>
                // The whole walk is skipped when bit 8 is absent from the head's aggregate kind
                // set. Otherwise nodes are visited from tail to parent, and only those carrying
                // bit 8 are expanded.
                if ((chain.head.aggregateKindSet and 8) != 0) {
                    var node = chain.tail
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            var stack: NodeVector<ModifierNode>? = null
                            while (current != null) {
                                if (current is ConfigNode) {
                                    // A node that starts a new config replaces the ref with a
                                    // fresh, clearing NodeConfig, so values applied by nodes
                                    // walked earlier from the tail are dropped.
                                    if (current.startsNewConfig()) {
                                        val config = NodeConfig()
                                        ref.element = config
                                        config.isClearing = true
                                    }
                                    if (current.mergesChildren()) {
                                        (ref.element as NodeConfig).isMerging = true
                                    }
                                    current.applyTo(ref.element as NodeConfig?)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    // A single matching delegate becomes current directly, with no
                                    // stack. With two or more, current and every matching delegate
                                    // go onto the stack, which is allocated at 16 slots on first
                                    // use.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        // Re-examines the single delegate in place of popping, so
                                        // a chain of one-child delegates never touches the stack.
                                        continue
                                    }
                                }
                                // Takes the next pending node from the stack; null ends the inner
                                // loop for this chain node.
                                current = NodeUtils.popOrNull(stack)
                            }
                        }
                        node = node.parent
                    }
                }
            }
            14 -> {
                val host = secondCapture as PlaceableHost
                val delegate = host.coordinator().lookahead
                val scope = delegate?.placementScope ?: OwnerLookup.requireOwner(host.layoutNode).placementScope
                val placement = firstCapture as PlacementInfo
                val layerBlock = placement.layerBlock
                if (layerBlock == null) {
                    PlacementScope.place(host.coordinator(), placement.position, placement.zIndex)
                } else {
                    val coordinator = host.coordinator()
                    val position = placement.position
                    val zIndex = placement.zIndex
                    val currentPosition = coordinator.position
                    val y = IntOffsets.y(position)
                    // The new position is the placement offset plus the coordinator's current
                    // position, with x in the high 32 bits. For example, placement (5, 7) on
                    // current (10, 20) gives (15, 27).
                    coordinator.placeAt(
                        kotlin.jvm.internal.p_2.a(
                            (position shr 32).toInt() + (currentPosition shr 32).toInt(),
                            IntOffsets.y(currentPosition) + y
                        ),
                        zIndex,
                        layerBlock
                    )
                }
            }
            15 -> {
                val coordinator = secondCapture as NodeCoordinator
                val canvas = firstCapture as DrawCanvas
                NodeCoordinator.sharedPaint
                coordinator.draw(canvas)
            }
            16 -> {
                val intState = secondCapture as IntStateImpl
                // The index advances and wraps. With a size of 3, the value 2 goes to 0. An empty
                // array makes the modulo divide by zero and throw ArithmeticException.
                intState.update((intState.current() + 1) % (firstCapture as Array<*>).size)
            }
            18 -> {
                (secondCapture as androidx.navigation.compose.m_2).f(firstCapture as BackStackEntry, false)
            }

// kind 5 of invokeBoolean():
            5 -> {
                val onImeAction = (secondCapture as TextFieldState).onImeAction
                val imeAction = (firstCapture as ImeOptions).imeAction
                // Always reports true once the action has been dispatched.
                onImeAction.invoke(ImeActionValue(imeAction))
                true
            }
