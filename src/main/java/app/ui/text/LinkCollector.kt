package app.ui.text

import androidx.compose.ui.platform.n2_2
import androidx.compose.runtime.MutableState as ObservableValue
import app.dispatch.DispatchLambda
import flow.FlowValue
import input.collectWith
import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope

/**
 * Pointer girdisi üzerinde dokunma algılamasını başlatan askıya alınabilir lambda.
 */
fun LinkCollector(
    flowCollector: ObservableValue,
    flow: FlowValue,
    scope: n2_2
): suspend (PointerScope) -> Unit = { value ->
    val dispatchLambda = DispatchLambda(flowCollector, flow, scope, 8)
    collectWith(value, null, dispatchLambda)
}
