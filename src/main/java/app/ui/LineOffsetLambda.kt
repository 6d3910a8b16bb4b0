/*
 * Picks an anchor on one text line for a selection handle. It takes a word boundary, forces each
 * of its ends into the target line, and returns the anchor for one of those ends.
 */
package app.ui

import kotlin.jvm.internal.Lambda

/** Snaps the handle anchor to the word boundaries of the current line. */
class LineOffsetLambda(
    val layout: SelectableInfo,
    val lineIndex: Int,
    val offset: Int,
    val scope: SelectionLayout,
    val lazyLineCount: Lazy<Int>,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val lineCount = lazyLineCount.value
        val isStartHandle = scope.isStartHandle
        val crossed = scope.crossStatus == 1
        val wordBoundary = layout.textLayoutResult.getWordBoundary(lineIndex)
        var start = wordBoundary.start
        val textLayoutResult = layout.textLayoutResult
        val multiParagraph = textLayoutResult.multiParagraph
        // Word boundaries outside the current line are replaced by that line's start or end.
        if (textLayoutResult.getLineForOffset(start) != lineCount) {
            start = if (lineCount >= multiParagraph.lineCount) {
                textLayoutResult.getLineStart(multiParagraph.lineCount - 1)
            } else {
                textLayoutResult.getLineStart(lineCount)
            }
        }
        // If the word ends on another line, the end is cut to this line's end instead. The `false`
        // argument is passed to `getLineEnd` for both fallback lines.
        val end = if (textLayoutResult.getLineForOffset(wordBoundary.end) == lineCount) {
            wordBoundary.end
        } else if (lineCount >= multiParagraph.lineCount) {
            textLayoutResult.getLineEnd(multiParagraph.lineCount - 1, false)
        } else {
            textLayoutResult.getLineEnd(lineCount, false)
        }
        // When the offset already sits on one end, the opposite end is returned, so the anchor
        // moves off the current offset. Otherwise the handle side and crossing choose the end.
        return if (start == offset) {
            layout.anchorForOffset(end)
        } else if (end == offset) {
            layout.anchorForOffset(start)
        } else {
            layout.anchorForOffset(if (if (isStartHandle xor crossed) lineIndex > end else lineIndex >= start) end else start)
        }
    }
}
