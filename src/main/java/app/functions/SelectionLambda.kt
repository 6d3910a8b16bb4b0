/*
 * Groups three one-argument callbacks in one Function1 selected by caseId. Case 1 writes
 * scrolling-list semantics onto a semantics receiver, case 3 reacts to new layout coordinates of a
 * text field, and any other caseId fills a lazy row with pager pages. Each branch casts the
 * captured fields back to the types it needs, and invoke returns Unit in every case. Case 3 stores
 * its results in FieldState fields and in the input session's cursor-update object rather than
 * returning them.
 */
package app.functions

import app.lambdas.ComposableLambdaImpl
import focus.FocusRects
import handles.HandleBounds
import input.FieldValue
import androidx.compose.ui.text.input.OffsetMapping as OffsetMap
import input.PlatformInput
import androidx.compose.ui.layout.LayoutCoordinates as Coordinates
import lazylist.LazyRowScope
import kotlinx.collections.immutable.ImmutableList as ItemList
import matrix.MatrixLambda
import pager.PagerPageContent
import screen.ScreenState
import selection.BoundsUtils
import selection.SelectionController
import androidx.compose.ui.semantics.AccessibilityAction as LabeledAction
import androidx.compose.ui.semantics.CollectionInfo as ListInfo
import androidx.compose.ui.semantics.ScrollAxisRange as ScrollRange
import semantics.SemanticsActionKeys
import androidx.compose.ui.semantics.SemanticsConfiguration as SemanticsConfig
import semantics.SemanticsDelegates
import semantics.SemanticsKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import text.TextRanges
import textfield.FieldState
import textfield.HandleState
import theme.PagerColors

@Suppress("UNCHECKED_CAST")
class SelectionLambda(
    @JvmField val first: Any?,
    @JvmField val flag: Boolean,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            1 -> {
                val receiver = p1 as SemanticsReceiver
                // the delegate metadata is read before each property write
                val delegatedProperties = SemanticsDelegates.delegatedProperties
                // The traversal-group flag is always set to true for this receiver.
                val isTraversalGroup = SemanticsKeys.isTraversalGroup
                val properties = SemanticsDelegates.delegatedProperties
                properties[6]
                isTraversalGroup.setValue(receiver, true)
                val indexForKey = first as Function1<Any?, Any?>
                val config = receiver as SemanticsConfig
                config.set(SemanticsKeys.indexForKey, indexForKey)
                // flag picks the axis: true records the range as horizontal and false as vertical,
                // never both.
                if (flag) {
                    val range = second as ScrollRange
                    val horizontalRange = SemanticsKeys.horizontalScrollRange
                    properties[9]
                    horizontalRange.setValue(receiver, range)
                } else {
                    val range = second as ScrollRange
                    val verticalRange = SemanticsKeys.verticalScrollRange
                    properties[8]
                    verticalRange.setValue(receiver, range)
                }
                // Both scroll actions are optional. A null captured function leaves that action
                // unset, and each action is added with a null label.
                val scrollBy = third as Function2<Any?, Any?, Any?>?
                if (scrollBy != null) {
                    config.set(SemanticsActionKeys.scrollBy, LabeledAction(null, scrollBy))
                }
                val scrollToIndex = fourth as Function1<Any?, Any?>?
                if (scrollToIndex != null) {
                    config.set(SemanticsActionKeys.scrollToIndex, LabeledAction(null, scrollToIndex))
                }
                // fifth is cast to a non-null type, so unlike the two actions it must always be
                // supplied.
                val info = fifth as ListInfo
                val collectionInfo = SemanticsKeys.collectionInfo
                properties[18]
                collectionInfo.setValue(receiver, info)
                return Unit
            }
            3 -> {
                val coordinates = p1 as Coordinates
                val state = first as FieldState
                // Coordinates are stored on the state and on the current layout holder first, so
                // the lookups below see the new position.
                state.layoutCoordinates = coordinates
                val layoutHolder = state.layoutResult()
                if (layoutHolder != null) {
                    layoutHolder.innerCoordinates = coordinates
                }
                // With flag false the branch only records coordinates, and handles, the focus rect
                // and cursor updates are left as they were.
                if (flag) {
                    val handleState = state.handleState()
                    val showCursorHandle = state.showCursorHandle
                    // In selection mode the toolbar follows showFloatingToolbar, both selection
                    // handles are recomputed, and the cursor handle is shown only while the
                    // selection is collapsed. In cursor mode only the cursor handle is recomputed,
                    // and in any other handle state no handle flag changes.
                    if (handleState == HandleState.Selection) {
                        if (state.showFloatingToolbar.value as Boolean) {
                            (third as SelectionController).showToolbar()
                        } else {
                            (third as SelectionController).hideToolbar()
                        }
                        val manager = third as SelectionController
                        state.showSelectionHandleStart.value = HandleBounds.isHandleVisible(manager, true)
                        state.showSelectionHandleEnd.value = HandleBounds.isHandleVisible(manager, false)
                        showCursorHandle.value = TextRanges.isCollapsed((fourth as FieldValue).selection)
                    } else if (state.handleState() == HandleState.Cursor) {
                        showCursorHandle.value = HandleBounds.isHandleVisible(third as SelectionController, true)
                    }
                    val value = fourth as FieldValue
                    val offsetMap = fifth as OffsetMap
                    FocusRects.notifyFocusedRect(state, value, offsetMap)
                    val currentHolder = state.layoutResult()
                    // A cursor update needs a layout holder, an input session, focus, attached
                    // inner coordinates and decoration coordinates. If any of these is missing,
                    // the update is skipped for this pass.
                    if (currentHolder != null) {
                        val session = state.inputSession
                        if (session != null && state.hasFocus()) {
                            val innerCoordinates = currentHolder.innerCoordinates
                            if (innerCoordinates != null && innerCoordinates.isAttached()) {
                                val decorationCoordinates = currentHolder.decorationCoordinates
                                if (decorationCoordinates != null) {
                                    // The matrix provider, the visible inner bounds and the
                                    // decoration bounds are all derived from the inner text
                                    // coordinates.
                                    val matrixProvider = MatrixLambda(17, innerCoordinates)
                                    val innerBounds = BoundsUtils.visibleBounds(innerCoordinates)
                                    val decorationBounds = innerCoordinates.localBoundsOf(decorationCoordinates, false)
                                    // only the session that is still active passes on cursor updates
                                    if (session.service.currentSession.get() == session) {
                                        val cursorUpdates = (session.platformService as PlatformInput).cursorUpdates
                                        cursorUpdates.fieldValue = value
                                        cursorUpdates.offsetMap = offsetMap
                                        cursorUpdates.textLayout = currentHolder.textLayout
                                        cursorUpdates.matrixProvider = matrixProvider
                                        cursorUpdates.innerBounds = innerBounds
                                        cursorUpdates.decorationBounds = decorationBounds
                                        // The fields are assigned whether or not an update is
                                        // sent. sendUpdate runs only when monitoring is enabled or
                                        // an immediate update was requested.
                                        if (cursorUpdates.monitorEnabled || cursorUpdates.immediateRequested) {
                                            cursorUpdates.sendUpdate()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Reached for every caseId other than 1 and 3, including 2. One lazy row item is
                // declared per entry in pages, and each item is rendered by the same
                // PagerPageContent wrapped as a composable lambda.
                val scope = p1 as LazyRowScope
                val pages = first as ItemList<*>
                val size = pages.size
                val content = PagerPageContent(
                    pages,
                    flag,
                    second as PagerColors,
                    third as Function1<Any?, Any?>,
                    fourth as Function1<Any?, Any?>,
                    fifth as ScreenState
                )
                LazyRowScope.items(scope, size, ComposableLambdaImpl(content, true, 481613461))
            }
        }
        return Unit
    }
}
