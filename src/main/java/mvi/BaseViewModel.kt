package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logs

/**
 * A screen's view model: state [S] that its events [E] change, and one-off effects [F] for the
 * screen. The first state is [initialState] as [stateFactory] completes it.
 */
abstract class BaseViewModel<S : Any, E : Any, F : Any>(
    private val logName: String,
    initialState: S,
    stateFactory: StateFactory<S>,
) : ViewModel() {

    private val state = MutableStateFlow(stateFactory.create(initialState))

    /** The state and its updates, for the screen. */
    val stateFlow: StateFlow<S>
        get() = state

    /** Each effect reaches one collector once. */
    private val effects = Channel<F>(Channel.BUFFERED)

    val effectFlow: Flow<F> = effects.receiveAsFlow()

    fun currentState(): S = state.value

    /** The same as [currentState], for steps that read the state under this name. */
    fun getState(): S = state.value

    /**
     * [reduce] may run more than once under contention, so it must have no side effects.
     */
    fun updateState(reduce: (S) -> S) {
        state.update(reduce)
    }

    /** Logs [event] and hands it to [onEvent]. */
    fun sendEvent(event: E) {
        val logs = Logs.logger
        if (logs.isLoggable()) {
            logs.log(LogLevel.DEBUG, logName, "event: $event")
        }
        onEvent(event)
    }

    fun sendEffect(effect: F) {
        effects.trySend(effect)
    }

    abstract fun onEvent(event: E)

    companion object {

        /** Runs [block] in [viewModel]'s scope; it ends when the view model is cleared. */
        fun launch(viewModel: BaseViewModel<*, *, *>, block: suspend CoroutineScope.() -> Unit): Job =
            viewModel.viewModelScope.launch(block = block)
    }
}
