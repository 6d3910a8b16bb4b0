/*
 * Turns a selection layout into a `Selection` using the strategy chosen by `kind`. Kind 0 keeps
 * the raw handle offsets, 2 and 3 snap to word or paragraph boundaries, and any other value moves
 * only the dragged handle from the previous selection. With no previous selection, that last mode
 * uses the word strategy. A moved selection that covers nothing is widened by one break step.
 */
package app.ui

import app.selection.adjustToBoundaries
import app.selection.changeOffset
import app.selection.defaults.SelectionAdjustments
import app.selection.updateSelectionBoundary
import app.text.followingBreak
import app.text.precedingBreak
import kotlin.jvm.internal.Ref

/** Selection adjustment strategies; [kind] selects the strategy. */
class SelectionResolver(val kind: Int) : SelectionAdjustment {
    override fun adjust(layout: SelectionLayout): Selection = when (kind) {
        // Only cross status 1 marks this selection as crossed; every other status gives an
        // uncrossed one.
        0 -> Selection(
            layout.startInfo.anchorForOffset(layout.startInfo.rawStartHandleOffset),
            layout.endInfo.anchorForOffset(layout.endInfo.rawEndHandleOffset),
            layout.crossStatus == 1,
        )
        2 -> adjustToBoundaries(layout, BoundaryFunctions.WORD)
        3 -> adjustToBoundaries(layout, BoundaryFunctions.PARAGRAPH)
        else -> {
            var selection = layout.previousSelection
            if (selection == null) {
                selection = SelectionAdjustments.WORD.adjust(layout)
            } else {
                val isStartHandle = layout.isStartHandle
                var previousAnchor = selection.start
                val previousEnd = selection.end
                val currentAnchor: Selection.AnchorInfo
                val start: Selection.AnchorInfo
                val end: Selection.AnchorInfo
                // When the end handle is dragged, `previousAnchor` is reassigned to the old end.
                // The later comparison then checks the end that actually moved.
                if (isStartHandle) {
                    currentAnchor = updateSelectionBoundary(layout, layout.startInfo, previousAnchor)
                    end = previousEnd
                    start = currentAnchor
                } else {
                    currentAnchor = updateSelectionBoundary(layout, layout.endInfo, previousEnd)
                    end = currentAnchor
                    start = previousAnchor
                    previousAnchor = previousEnd
                }
                // When the moved handle keeps its anchor, the previous selection is returned unchanged.
                if (currentAnchor != previousAnchor) {
                    // Status 1 is always crossed. With status 3 the offsets decide: start 7 with
                    // end 3 is crossed, while start 3 with end 7 is not.
                    val crossed = layout.crossStatus == 1 ||
                        (layout.crossStatus == 3 && start.offset > end.offset)
                    selection = Selection(start, end, crossed)
                    val collapsed: Boolean
                    // Within one selectable, the selection is collapsed when the offsets are
                    // equal. Across selectables, three things must hold: the end last in order
                    // (end, or start when crossed) is at 0, the other end equals the first
                    // selectable's text length, and the middle pass leaves the flag true.
                    if (start.selectableId == end.selectableId) {
                        collapsed = start.offset == end.offset
                    } else if ((if (crossed) start else end).offset == 0) {
                        val other = if (crossed) end else start
                        if (layout.firstInfo.textLayoutResult.layoutInput.text.text.length == other.offset) {
                            val allCollapsed = Ref.BooleanRef()
                            allCollapsed.element = true
                            layout.forEachMiddleInfo(SelectableInfoLambda(allCollapsed, 0))
                            collapsed = allCollapsed.element
                        } else {
                            collapsed = false
                        }
                    } else {
                        collapsed = false
                    }
                    // A collapsed selection is widened to cover at least one character.
                    if (collapsed) {
                        val text = layout.currentInfo.textLayoutResult.layoutInput.text.text
                        // Widening only happens for one selectable with a previous selection and
                        // non-empty text; otherwise the empty selection is kept.
                        if (layout.size <= 1 && layout.previousSelection != null && text.isNotEmpty()) {
                            val info = layout.currentInfo
                            val infoText = info.textLayoutResult.layoutInput.text.text
                            val length = infoText.length
                            val offset = info.rawStartHandleOffset
                            // At offset 0 the handle can only go forward to the following break. A
                            // moved start then lies past the end, so it is marked crossed, while a
                            // moved end is not.
                            if (offset == 0) {
                                val following = followingBreak(0, infoText)
                                selection = if (layout.isStartHandle) {
                                    selection.copy(start = changeOffset(start, info, following), handlesCrossed = true)
                                } else {
                                    selection.copy(end = changeOffset(end, info, following), handlesCrossed = false)
                                }
                            } else if (offset == length) {
                                // At the text end, for example length 5, the handle goes back to
                                // the preceding break. A moved end then lies before the start and
                                // is marked crossed.
                                val preceding = precedingBreak(length, infoText)
                                selection = if (layout.isStartHandle) {
                                    selection.copy(start = changeOffset(start, info, preceding), handlesCrossed = false)
                                } else {
                                    selection.copy(end = changeOffset(end, info, preceding), handlesCrossed = true)
                                }
                            } else {
                                val previous = layout.previousSelection
                                val previousCrossed = previous != null && previous.handlesCrossed
                                // Mid-text, an uncrossed start handle steps back and an uncrossed
                                // end handle steps forward. A previously crossed selection
                                // reverses both directions and keeps its crossed flag.
                                val newOffset = if (layout.isStartHandle xor previousCrossed) {
                                    precedingBreak(offset, infoText)
                                } else {
                                    followingBreak(offset, infoText)
                                }
                                selection = if (layout.isStartHandle) {
                                    selection.copy(start = changeOffset(start, info, newOffset), handlesCrossed = previousCrossed)
                                } else {
                                    selection.copy(end = changeOffset(end, info, newOffset), handlesCrossed = previousCrossed)
                                }
                            }
                        }
                    }
                }
            }
            selection
        }
    }
}
