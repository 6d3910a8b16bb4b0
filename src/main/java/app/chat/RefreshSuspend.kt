package app.chat

import androidx.compose.ui.platform.k2_2
import app.tasks.ScrollableState
import controls.Controller
import controls.ControllerEvents
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshSuspend(
    state: ScrollableState,
    controller: Controller,
    controllerEvents: ControllerEvents,
    payload: k2_2
) {
    val channel = state.source.channel
    // The controller, events and payload reach the state's source channel as one TordeLixSuccess.
    channel.process(TordeLixSuccess(controller, controllerEvents, payload))
}
