/*
 * Holds a screen's state in a state flow and routes two kinds of input. Dispatched events are
 * logged on a private single-thread dispatcher, passed to any plugins in a coroutine, and handed
 * to handleEvent directly on the caller's thread. Sent actions are logged the same way and emitted
 * to a shared flow that replays the latest one; observeWithCompletion clears that replay once its
 * collector ends. Companion helpers launch work in the view model's scope, optionally replacing an
 * earlier job tracked in jobs.
 */
package app.coroutines4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import jobkeys.JobKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logs
import logtags.logTag
import storelog.DebugStoreLogger

abstract class StateStore<S : Any, E : StoreEvent>(
    initialState: S,
    logName: String,
) : ViewModel() {
    private val plugins = ArrayList<SuspendStep>()
    private val subject = StoreEvent(logName)

    /**
     * Its parameter order differs from the primary constructor, which leaves plugins empty; only
     * this constructor fills the list.
     */
    constructor(
        logName: String,
        initialState: S,
        vararg plugins: SuspendStep
    ) : this(initialState, logName) {
        this.plugins.addAll(plugins)
    }

    /**
     * One thread keeps log lines in launch order; it is closed in onCleared.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override fun onCleared() {
        super.onCleared()
        dispatcher.close()
    }

    private val state = MutableStateFlow(initialState)

    /** The current state and its updates, for screens that show it. */
    val stateFlow: StateFlow<S>
        get() = state

    /**
     * Keyed jobs that are still running, filled and pruned by launchKeyed.
     */
    val jobs = ConcurrentHashMap<String, Job>()

    /**
     * A snapshot of the current state; later updates do not change the returned value.
     */
    fun getState(): S = state.value

    /**
     * Plugins get this as the channel to send events back through; none of them sends any.
     */
    private val pluginEventDispatcher = object : PluginEventDispatcher {}

    fun dispatch(event: E) {
        // Logging runs asynchronously, so handleEvent below may finish before the log line is
        // written.
        viewModelScope.launch(
            dispatcher,
        ) {
            loggers.forEach { storeLogger ->
                val logs = Logs.logger
                if (logs.isLoggable()) {
                    logs.log(
                        LogLevel.DEBUG,
                        storeLogger.logTag(),
                        "user event(${subject.logName}): ${DebugStoreLogger.describe(event)}"
                    )
                }
            }
        }

        viewModelScope.launch {
            // Each step reads getState() when it runs, so it may see a state that handleEvent has
            // already changed.
            plugins.forEach { step ->
                step.invoke(
                    getState(),
                    event,
                    pluginEventDispatcher
                )
            }
        }

        handleEvent(event)
    }

    /**
     * Actions for the view; the latest one is replayed to new collectors.
     */
    private val eventFlow = MutableSharedFlow<StoreEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    protected abstract fun handleEvent(action: E)


    fun sendAction(action: StoreEvent) {
        viewModelScope.launch(
            dispatcher,
        ) {
            loggers.forEach { storeLogger ->
                val logs = Logs.logger
                if (logs.isLoggable()) {
                    logs.log(
                        LogLevel.DEBUG,
                        storeLogger.logTag(),
                        "view action(${subject.logName}): ${DebugStoreLogger.describe(action)}"
                    )
                }
            }
        }
        // With replay 1 and DROP_OLDEST, tryEmit never fails. An action sent while nothing
        // collects waits in the replay slot for the next collector.
        eventFlow.tryEmit(action)
    }

    fun asReadOnlyState() = ReadOnlyStateFlow(
        state.asStateFlow()
    )


    @JvmName("updateStateTyped")
    fun updateState(reduce: S.() -> S) {
        // update may rerun reduce when another thread changed the state in the meantime, so
        // reducers should not have side effects.
        state.update {
            it.reduce()
        }
    }

    /**
     * For Java callers, whose reducers are typed over Any: each must take and return this store's
     * state type.
     */
    @JvmName("updateState")
    @Suppress("UNCHECKED_CAST")
    fun updateStateFromJava(reduce: Function1<*, *>) = updateState(reduce as S.() -> S)

    /**
     * Sent actions as a flow; [CompletionFlow.onComplete] runs when its collector completes.
     */
    fun observeWithCompletion() = CompletionFlow(
        origin = eventFlow.asSharedFlow(),
        onComplete = {
            eventFlow.resetReplayCache()
        }
    )

    companion object {

        /**
         * Loggers told about every dispatched event and sent action.
         */
        val loggers = ArrayList<StoreLogger>()

        // Returns the job; the launch variants below discard it.
        fun StateStore<*, *>.launchJob(work: suspend CoroutineScope.() -> Unit): Job =
            viewModelScope.launch(
                block = work
            )

        @JvmStatic
        fun StateStore<*, *>.launch(
            work: suspend CoroutineScope.() -> Unit
        ) {
            launchJob(work)
        }

        /**
         * Launches [work] in [store]'s scope; the same as `store.launch(work)`.
         */
        @JvmName("launchIn")
        fun launch(store: StateStore<*, *>, work: suspend CoroutineScope.() -> Unit) {
            store.launchJob(work)
        }

        /**
         * Launches [work], cancelling the job previously started under the same key.
         */
        @JvmStatic
        fun StateStore<*, *>.launchKeyed(
            work: suspend CoroutineScope.() -> Unit
        ) {
            val key = JobKey()
            jobs[key.value]?.cancel()
            val job = viewModelScope.launch {
                work()
            }
            job.invokeOnCompletion {
                // Removes the entry only while it still maps to this job, so a newer job under the
                // same key stays tracked.
                jobs.remove(key.value, job)
            }
            jobs[key.value] = job
        }
    }
}
