package app.store.dispatch

// Library copies moved out of the R8-merged collector SwitchSuspendFunction (SwitchSuspendFunction.kt),
// unchanged: kind 0 is DataStore's data flow over its internal State (the bug message is DataStore's),
// kind 1 paging's PageFetcher generation flow, kinds 3 and 4 coil-compose's size resolution from the
// draw size and the layout constraints. Not compiled: listed in build-excluded.txt.

import app.dispatch.DispatchDefaults
import app.dispatch.DispatchResult
import app.dispatch.DispatchSize
import app.galvenor.dispatch.GalvenorDispatchLambda
import coroutine.CombinedFlow
import kotlinx.coroutines.flow.Flow as EventSource
import coroutine.MappedFlow
import geometry.CanvasSize
import layout.LayoutConstraints
import numbers.MathUtils
import pipeline.PipelineAction
import pipeline.PipelineMessage
import pipeline.PipelineRequest
import pipeline.PipelineSource
import kotlinx.coroutines.flow.FlowCollector as EventSink

class SwitchSuspendFunction(
    public val delegate: EventSink,
    public val caseId: Int
) : EventSink {
    override suspend fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // Terminal and failed states rethrow their stored exception into the collector
                // instead of emitting. EmptyState is treated as impossible and raises
                // IllegalStateException.
                val state = value as StoreState
                val data = when (state) {
                    is TerminalState -> throw state.exception
                    is FailedState -> throw state.exception
                    is DataState -> state.value
                    is EmptyState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                delegate.invoke(data)
                return
            }
            1 -> {
                (value as PipelineRequest).let { request ->
                    val events = request.cache.flow as EventSource
                    val flow = CombinedFlow(PipelineSource(request, null), events)
                    val mapped = MappedFlow(flow, PipelineAction(1, request, null))

                    val parent = request.parent
                    val target = GalvenorDispatchLambda(5, request)
                    delegate.invoke(PipelineMessage(mapped, parent.uiReceiver, parent.hintReceiver, target))
                }
                return
            }
            3 -> {
                val result: DispatchResult? = (value as CanvasSize).packedValue.let { canvasSize: Long ->
                    if (canvasSize == CanvasSize.UNSPECIFIED) {
                        DispatchResult.UNSPECIFIED
                    } else if (CanvasSize.width(canvasSize) >= 0.5 && CanvasSize.height(canvasSize) >= 0.5) {
                        DispatchResult(
                            if (CanvasSize.width(canvasSize).isFinite()) {
                                DispatchSize(MathUtils.round(CanvasSize.width(canvasSize)))
                            } else {
                                DispatchDefaults.UNDEFINED
                            },
                            if (CanvasSize.height(canvasSize).isFinite()) {
                                DispatchSize(MathUtils.round(CanvasSize.height(canvasSize)))
                            } else {
                                DispatchDefaults.UNDEFINED
                            }
                        )
                    } else {
                        null
                    }
                }

                if (result != null) {
                    delegate.invoke(result)
                }
                return
            }
            4 -> {
                (value as LayoutConstraints).packedValue.let { constraints: Long ->
                    val result = if (LayoutConstraints.width(constraints) == 0 || LayoutConstraints.height(constraints) == 0) {
                        null
                    } else {
                        DispatchResult(
                            if (LayoutConstraints.hasBoundedWidth(constraints)) {
                                DispatchSize(LayoutConstraints.width(constraints))
                            } else {
                                DispatchDefaults.UNDEFINED
                            },
                            if (LayoutConstraints.hasBoundedHeight(constraints)) {
                                DispatchSize(LayoutConstraints.height(constraints))
                            } else {
                                DispatchDefaults.UNDEFINED
                            }
                        )
                    }

                    if (result != null) {
                        delegate.invoke(result)
                    }
                }
                return
            }
        }
    }
}
