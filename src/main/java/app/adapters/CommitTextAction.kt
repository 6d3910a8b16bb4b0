/*
 * Inserts committed text into an edited value when invoked, and returns whether it acted. It acts
 * only when isEnabled is false and isComposing is true; otherwise it returns false and changes
 * nothing. With an input session present, it turns a two-operation list into a new value through
 * the editor's processor, hands that value to the session and then to onValueChange. Without a
 * session, it splices the text over the current selection itself and reports the result.
 */
package app.adapters

class CommitTextAction(
    val isEnabled: Boolean,
    val isComposing: Boolean,
    val editor: TextEditState,
    source: u2.t_2?,
    val value: c3.y_2
) : (w2.e_2) -> Boolean {

    override fun invoke(text: w2.e_2): Boolean {
        if (!isEnabled && isComposing) {
            val inputSession = editor.inputSession
            val onValueChange = editor.onValueChange
            if (inputSession != null) {
                // The c3.k_2 operation comes before c3.a_2(text, 1), so the list keeps that order
                // when passed to the processor.
                val operations = listOf<c3.h_2>(c3.k_2(), c3.a_2(text, 1))
                val ops = editor.processor.a(operations)
                inputSession.a(null, ops)
                onValueChange.invoke(ops)
            } else {
                // Replace the current selection with the committed text
                val current = value.a.a
                val selection = value.b
                // The selection is a packed Long whose high 32 bits give the start index, and
                // w2.a0_2.c decodes the end index.
                val start = (selection shr 32).toInt()
                val end = w2.a0_2.c(selection)
                // A selection whose end is before its start is rejected here, before any slicing
                // is done.
                if (end < start) {
                    throw IndexOutOfBoundsException(
                        p0.e_2.l("End index (", end, ") is less than start index (", start, ").")
                    )
                }

                // For example, with current "hello", selection 2..5 and text "XY", the kept parts
                // are "he" and "", so the new text is "heXY" and the cursor goes to 2 + 2 = 4.
                val newText = StringBuilder()
                newText.append(current, 0, start)
                newText.append(text)
                newText.append(current, end, current.length)

                val finalText = newText.toString()
                val newCursorPos = text.length + start
                val cursorRange = com.bumptech.glide.d_2.A(newCursorPos, newCursorPos)

                onValueChange.invoke(c3.y_2(finalText, cursorRange, 4))
            }
            return true
        }
        return false
    }
}
