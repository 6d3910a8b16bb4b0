/*
 * Suspends while handing the pointer scope and a FlingContinuation, built around a kind-4
 * SwitchLambda over state, to c_2.F.
 */
package app.chat

import app.pointer.PointerScope
import app.ui.SwitchLambda
import app.util2.FlingContinuation
import androidx.compose.runtime.MutableState as ObservableValue
import com.bumptech.glide.c_2

suspend fun loadSwitch(scope: PointerScope, state: ObservableValue) {
    val lambda = SwitchLambda(4, state)
    c_2.F(scope, FlingContinuation(false, lambda, null))
}
