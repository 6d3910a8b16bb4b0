/*
 * Adapts a flow collector so that each upstream value is mapped, filtered or decoded before it
 * reaches a wrapped collector, with the treatment chosen by a fixed integer case. emit hands every
 * value to invoke, which branches once on caseId and then forwards a derived value, forwards the
 * value unchanged, or drops it. No state is kept between values, and caseId cannot change after
 * construction. The casts assume the upstream element type that matches the case, so a value of
 * another type throws ClassCastException.
 */
package app.store.dispatch

import activity.ActiveState
import activity.ActivityEvent
import activity.StoppedState as ClosedEvent
import activity.CreatedState as CreatedEvent
import activity.StartedState
import app.courier.CourierLocationDto
import app.errors.EmptyError
import app.flow.shared.SharedFlowHolder
import app.geo.MapMarkerLocation
import app.rewards.User as User2
import app.settings2.Settings as Settings2
import app.settings2.TordeLixType as Settings2Key
import auth.AuthData
import basket.BasketDto
import chat.data.models.MessageDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay
import location.GeoPoint
import loyalty.BonusType
import loyalty.PayWithBonuses
import loyalty.SberSpasiboModel
import menu.response.MenuUpdateResponse
import orders.OrderEventDto

class SwitchSuspendFunction(
    public val delegate: FlowCollector<Any?>,
    public val caseId: Int
) : FlowCollector<Any?> {

    /**
     * Transforms or filters each collected value according to [caseId]
     * and forwards the result to [delegate].
     */
    suspend fun invoke(value: Any?) {
        when (caseId) {
            2 -> {
                // Case 2 forwards only a non-null second element, so a pair such as (x, null)
                // produces nothing.
                val second = (value as Pair<*, *>).second
                if (second != null) {
                    delegate.invoke(second)
                }
                return
            }
            // Case 5 emits the first element only when the second is false: ("a", false) yields
            // "a", while ("a", true) is dropped.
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
                // A missing "new_catalog" key looks up as null, which is not equal to "test", so
                // the result is false.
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
                if ((value as AuthData?) != null) {
                    delegate.invoke(value)
                }
                return
            }
            10 -> {
                // Unlike case 16, this branch forwards the whole pair, and only when its first
                // element is true.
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
                // Event kinds other than the four listed map to null, and that null is still
                // forwarded.
                delegate.invoke(
                    when (value as ActivityEvent) {
                        is CreatedEvent -> (value as CreatedEvent).payload
                        is StartedState -> (value as StartedState).payload
                        is ActiveState -> (value as ActiveState).payload
                        is ClosedEvent -> (value as ClosedEvent).payload
                        else -> null
                    }
                )
                return
            }
            13 -> {
                delegate.invoke(value)
                // The upstream emitter stays suspended in emit until this returns, so sequential
                // collection spaces values at least 3000 ms apart.
                delay(3000L)
                return
            }
            14 -> {
                // Cases 22, 26, 27 and 28 follow the same pattern, decoding the string with the
                // holder's decoder and differing only in the serializer.
                delegate.invoke(SharedFlowHolder.sharedFlow.decodeFromString(BasketDto.serializer(), value as String))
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
                // A null user yields 0 instead of null.
                delegate.invoke((value as User2?)?.bonusesAmount ?: 0)
                return
            }
            18 -> {
                // toInt truncates first, so 0.5 becomes 0 and gives false, while 5 gives true.
                delegate.invoke((value as Number).toInt() > 0)
                return
            }
            19 -> {
                delegate.invoke((value as PayWithBonuses).type == BonusType.BONUSES)
                return
            }
            20 -> {
                // A missing model counts as unchecked and yields true.
                val model = value as SberSpasiboModel?
                delegate.invoke(model == null || !model.checked)
                return
            }
            21 -> {
                delegate.invoke(!(value as PayWithBonuses).checked)
                return
            }
            22 -> {
                delegate.invoke(SharedFlowHolder.sharedFlow.decodeFromString(MessageDto.serializer(), value as String))
                return
            }
            23 -> {
                // A key absent from the map looks up as null, and that null is forwarded.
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
                // Empty strings and whitespace-only strings are dropped.
                if (!(value as String).isBlank()) {
                    delegate.invoke(value)
                }
                return
            }
            26 -> {
                delegate.invoke(SharedFlowHolder.sharedFlow.decodeFromString(MenuUpdateResponse.serializer(), value as String))
                return
            }
            27 -> {
                delegate.invoke(SharedFlowHolder.sharedFlow.decodeFromString(OrderEventDto.serializer(), value as String))
                return
            }
            28 -> {
                delegate.invoke(SharedFlowHolder.sharedFlow.decodeFromString(CourierLocationDto.serializer(), value as String))
                return
            }
            else -> {
                // The cast throws for anything that is not a Boolean. The value itself is then
                // discarded, and a fresh Any() is emitted as a signal on each emission.
                value as Boolean
                delegate.invoke(Any())
                return
            }
        }
    }

    /** Each value the upstream flow emits goes through [invoke]. */
    override suspend fun emit(value: Any?) = invoke(value)
}
