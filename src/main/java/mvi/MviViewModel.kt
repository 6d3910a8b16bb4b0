package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A screen's view model in the state-and-event shape: one state [S], changed only by reducers
 * given to [setState], and the screen's events [E] handled by [onEvent].
 */
abstract class MviViewModel<S : Any, E : Any>(initialState: S) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)

    /** The state as it changes, for the screen to show. */
    val state: StateFlow<S> = mutableState

    fun currentState(): S = mutableState.value

    /**
     * Applies [reducer] to the current state. Reducers shared by several screens are typed
     * `(Any?) -> Any`, so the result is taken as this screen's state.
     */
    fun setState(reducer: (S) -> Any) {
        @Suppress("UNCHECKED_CAST")
        mutableState.update { reducer(it) as S }
    }

    abstract fun onEvent(event: E)

    companion object {
        /** Runs [block] in [viewModel]'s scope: it is cancelled when the view model is cleared. */
        fun launch(viewModel: MviViewModel<*, *>, block: suspend (CoroutineScope) -> Unit): Job =
            viewModel.viewModelScope.launch { block(this) }
    }
}
