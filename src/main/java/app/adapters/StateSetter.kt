/*
 * One callback class writes into a shared MutableState, with kind deciding how each incoming value
 * is converted. Lists, strings and sizes are stored directly. A Configuration is copied, and
 * integers are stored only when they exceed a threshold read from the state. Text layouts store a
 * count or step a TextSizeAddress between two sizes. Every kind returns Unit except kind 17, which
 * returns an offset and leaves the state unchanged.
 */
package app.adapters

import android.content.res.Configuration

class StateSetter(
    val state: androidx.compose.runtime.MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {

    fun setIntValue(value: Int) {
        when (kind) {
            // Kinds 10 and 12 compare against j0.e_2.g(state), while 11 and the remaining kinds
            // use j0.e_2.f(state); only kind 6 writes unconditionally. For example, if the
            // threshold is 3, an input of 5 is stored and 2 is ignored.
            10, 12 -> if (value > j0.e_2.g(state)) state.value = value
            11 -> if (value > j0.e_2.f(state)) state.value = value
            6 -> state.value = value
            else -> if (value > j0.e_2.f(state)) state.value = value
        }
    }

    fun setStringValue(value: String) {
        when (kind) {
            // Every kind stores the string as given.
            5, 14 -> state.value = value
            else -> state.value = value
        }
    }

    fun setPointerValue(coordinates: o2.p_2) {
        val size = coordinates.l()
        state.value = j3.k_2(size)
    }

    fun updateLayoutResult(textLayoutResult: w2.z_2) {
        if (kind == 7) {
            state.value = textLayoutResult.b.f
        } else {
            // This index is one less than b.f and is passed to q for the size check.
            val lastLine = textLayoutResult.b.f - 1
            if (!(state.value as app.mainscreen.TextSizeAddress).fixed) {
                // A non-fixed 16 becomes (14, false, 18). A 14 becomes (16, true, 20), which is
                // fixed, so later layouts leave it alone and the size cannot flip back and forth.
                if (textLayoutResult.q(lastLine) &&
                    (state.value as app.mainscreen.TextSizeAddress).size == 16
                ) {
                    state.value = app.mainscreen.TextSizeAddress(14, false, 18)
                } else if ((state.value as app.mainscreen.TextSizeAddress).size == 14 &&
                    textLayoutResult.q(lastLine)
                ) {
                    state.value = app.mainscreen.TextSizeAddress(16, true, 20)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> state.value = p1 as List<*>
            1 -> state.value = p1 as f1.r_2
            2 -> {
                val configuration = p1 as Configuration
                // The stored value is a copy made by the Configuration copy constructor, so later
                // changes to the passed object do not reach the state.
                state.value = Configuration(configuration)
            }
            3 -> state.value = p1 as tx.l_2
            4, 9 -> setPointerValue(p1 as o2.p_2)
            5, 14, 16 -> setStringValue(p1 as String)
            6, 10, 11, 12, 13 -> setIntValue((p1 as Number).toInt())
            7, 8 -> updateLayoutResult(p1 as w2.z_2)
            15 -> {
                val size = (p1 as j3.k_2).a
                state.value = j3.k_2(size)
            }
            17 -> {
                p1 as j3.b_2
                val offset = kotlin.jvm.internal.p_2.a(
                    0,
                    androidx.camera.extensions.internal.sessionprocessor.d_2.x(state)
                )
                // Only this branch returns a value other than Unit.
                return j3.i_2(offset)
            }
            else -> {
                // Any kind not listed above casts its input and sets the state to true.
                p1 as a2.c_2
                state.value = true
            }
        }
        return Unit
    }
}
