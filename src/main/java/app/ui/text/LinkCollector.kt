package app.ui.text

import androidx.compose.ui.platform.UriHandler
import androidx.compose.runtime.MutableState as ObservableValue
import app.ui.text.LinkTap
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope

/**
 * Pointer girdisi üzerinde dokunma algılamasını başlatan askıya alınabilir lambda.
 */
fun LinkCollector(
    flowCollector: ObservableValue<TextLayoutResult?>,
    flow: AnnotatedString,
    scope: UriHandler
): suspend (PointerScope) -> Unit = { value ->
    val dispatchLambda = LinkTap(flowCollector, flow, scope, 8)
    value.detectTapGestures(onTap = dispatchLambda)
}
