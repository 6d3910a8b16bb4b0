/*
 * Dispatches on the current wrapper state. An error state calls onError, and an order success
 * calls onSuccess with its order id. Null or any other state does nothing.
 */
package payment.sec3d

import androidx.compose.runtime.State
import app.error2.Sec3WrapperError
import app.error2.Sec3dOrderSuccess
import app.error2.WrapperErrorBase as Sec3dWrapperActions

suspend fun Sec3dResultHandler(
    state: State<Sec3dWrapperActions?>,
    onError: () -> Unit,
    onSuccess: (String) -> Unit,
) {
    val value = state.value
    when (value) {
        is Sec3WrapperError -> onError()
        is Sec3dOrderSuccess ->
            onSuccess((state.value as Sec3dOrderSuccess).orderId)
    }
}
