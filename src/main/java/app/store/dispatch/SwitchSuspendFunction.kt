package app.store.dispatch

import activity.ActiveState
import activity.ActivityEvent
import activity.ClosedEvent
import activity.CreatedEvent
import activity.ResumedEvent
import app.courier.CourierLocationDto
import app.dispatch.DispatchDefaults
import app.dispatch.DispatchResult
import app.dispatch.DispatchSize
import app.errors.EmptyError
import app.flow.shared.SharedFlowHolder
import app.geo.MapMarkerLocation
import app.galvenor.dispatch.GalvenorDispatchLambda
import app.rewards.User2
import app.settings2.Settings as Settings2
import app.settings2.Settings2Key
import auth.AuthData
import basket.BasketDto
import chat.data.models.MessageDto
import coroutine.CombinedFlow
import kotlinx.coroutines.flow.FlowCollector as EventSink
import kotlinx.coroutines.flow.Flow as EventSource
import coroutine.MappedFlow
import dispatch.DelayHelper
import geometry.CanvasSize
import layout.LayoutConstraints
import location.GeoPoint
import loyalty.BonusType
import loyalty.PayWithBonuses
import loyalty.SberSpasiboModel
import menu.response.MenuUpdateResponse
import numbers.MathUtils
import orders.OrderEventDto
import pipeline.PipelineAction
import pipeline.PipelineMessage
import pipeline.PipelineRequest
import pipeline.PipelineSource

class SwitchSuspendFunction(
    public val delegate: EventSink,
    public val caseId: Int
) : EventSink {

    /**
     * Transforms or filters each collected value according to [caseId]
     * and forwards the result to [delegate].
     */
    override suspend fun invoke(value: Any?) {
        // Each caseId picks one fixed transform. A value of the wrong type for its case throws
        // ClassCastException before delegate is called. Filtering cases return without calling
        // delegate, so the collector never sees the dropped value.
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
            2 -> {
                val second = (value as Pair<*, *>).second
                // A pair whose second element is null emits nothing.
                if (second != null) {
                    delegate.invoke(second)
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
            5 -> {
                (value as Pair<*, *>).let { pair ->
                    if (!(pair.second as Boolean)) {
                        delegate.invoke(pair.first)
                    }
                }
                return
            }
            6 -> {
                if (value != null) {
                    delegate.invoke(value)
                }
                return
            }
            7 -> {
                // This is true only when the "new_catalog" entry equals "test". A missing entry
                // gives false.
                delegate.invoke((value as Settings2).abTests["new_catalog"] == "test")
                return
            }
            8 -> {
                if (value is EmptyError) {
                    delegate.invoke(value)
                }
                return
            }
            9 -> {
                // A null AuthData is dropped. Non-null values pass through unchanged.
                if ((value as AuthData?) != null) {
                    delegate.invoke(value)
                }
                return
            }
            10 -> {
                // The whole pair is forwarded when its first element is true.
                if ((value as Pair<*, *>).first as Boolean) {
                    delegate.invoke(value)
                }
                return
            }
            11 -> {
                delegate.invoke((value as Pair<*, *>).second)
                return
            }
            12 -> {
                delegate.invoke(
                    when (value as ActivityEvent) {
                        is CreatedEvent -> (value as CreatedEvent).payload
                        is ResumedEvent -> (value as ResumedEvent).payload
                        is ActiveState -> (value as ActiveState).payload
                        is ClosedEvent -> (value as ClosedEvent).payload
                        else -> null
                    }
                )
                return
            }
            13 -> {
                delegate.invoke(value)
                // The delay starts only after delegate returns, so this value is delivered at once
                // and the next one waits behind DelayHelper.delay(3000L).
                DelayHelper.delay(3000L)
                return
            }
            14 -> {
                delegate.invoke(SharedFlowHolder.sharedFlow.decode(BasketDto.serializer(), value as String))
                return
            }
            15 -> {
                if (!((value as Pair<*, *>).second as Boolean)) {
                    delegate.invoke(value)
                }
                return
            }
            16 -> {
                delegate.invoke((value as Pair<*, *>).first)
                return
            }
            17 -> {
                // A null user or a null amount both become 0.
                delegate.invoke((value as User2?)?.bonusesAmount ?: 0)
                return
            }
            18 -> {
                // toInt truncates, so 0.9 gives false and only values of at least 1 give true.
                delegate.invoke((value as Number).toInt() > 0)
                return
            }
            19 -> {
                delegate.invoke((value as PayWithBonuses).type == BonusType.BONUSES)
                return
            }
            20 -> {
                val model = value as SberSpasiboModel?
                delegate.invoke(model == null || !model.checked)
                return
            }
            21 -> {
                delegate.invoke(!(value as PayWithBonuses).checked)
                return
            }
            22 -> {
                delegate.invoke(SharedFlowHolder.sharedFlow.decode(MessageDto.serializer(), value as String))
                return
            }
            23 -> {
                delegate.invoke((value as Settings2).activeTordeLix[Settings2Key.COLD_DISH])
                return
            }
            24 -> {
                (value as GeoPoint).let { point ->
                    delegate.invoke(MapMarkerLocation(point.y, point.x))
                }
                return
            }
            25 -> {
                // Empty and whitespace-only strings are dropped.
                if (!(value as String).isBlank()) {
                    delegate.invoke(value)
                }
                return
            }
            26 -> {
                delegate.invoke(SharedFlowHolder.sharedFlow.decode(MenuUpdateResponse.serializer(), value as String))
                return
            }
            27 -> {
                delegate.invoke(SharedFlowHolder.sharedFlow.decode(OrderEventDto.serializer(), value as String))
                return
            }
            28 -> {
                delegate.invoke(SharedFlowHolder.sharedFlow.decode(CourierLocationDto.serializer(), value as String))
                return
            }
            else -> {
                // The cast only checks that the value is a Boolean. Both true and false emit a new
                // Any(), so every signal reaches delegate as a distinct object.
                value as Boolean
                delegate.invoke(Any())
                return
            }
        }
    }
}
