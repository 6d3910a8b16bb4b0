// Library copies moved out of the R8-merged class app.adapters.TextEditHandler (its app half, the
// bottom order container's basket reducer, stays in TextEditHandler.kt): kind 0, compose-foundation's
// text-field semantics `setText` action (a commit of the new text through the input session's edit
// processor, or a value change with the cursor at the end). Lines kept verbatim; this file is not
// compiled (build-excluded.txt).
package app.adapters

        if (kind == 0) {
            val value = arg as w2.e_2
            // The edit applies only when mode is false and enabled is true. The returned Boolean
            // reports whether it was applied.
            if (!mode && enabled) {
                val editState = state as TextEditState
                val inputSession = editState.inputSession
                val onValueChange = editState.onValueChange
                if (inputSession != null) {
                    val operations = listOf<c3.h_2>(c3.e_2(), c3.a_2(value, 1))
                    val ops = editState.processor.a(operations)
                    inputSession.a(null, ops)
                    onValueChange.invoke(ops)
                } else {
                    val text = value.a
                    val length = text.length
                    // Without an input session the whole text is replaced and the cursor goes to
                    // its end, e.g. length 5 gives range (5, 5).
                    onValueChange.invoke(c3.y_2(text, com.bumptech.glide.d_2.A(length, length), 4))
                }
                return true
            }
            return false
        }
