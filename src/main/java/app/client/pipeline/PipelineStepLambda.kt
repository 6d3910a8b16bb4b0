/*
 * Implements one two-argument suspend function whose body is picked by stepId, so one class can
 * serve several combining steps over pairs of values. Several branches only cast both arguments
 * and package them into a Pair or Triple. Others do real work: one cancels the previous scope's
 * job, one derives a pause flag, one emits the first group into a collector, one filters a bonus
 * account by payment type, and one picks the nearest saved address.
 */
package app.client.pipeline

import activity.ActiveState
import activity.ActivityEvent
import activity.PausedState
import address.UserAddress
import app.model.basket.Basket
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import app.geo.MapMarkerLocation
import java.util.SortedMap
import loyalty.SberSpasiboModel as BonusAccount
import loyalty.BonusType
import loyalty.PayWithBonuses
import app.ui.menu.distanceMiles
import app.model.Catalog
import app.model.Menu
import kotlinx.coroutines.Job as Task
import kotlinx.coroutines.job

// Several suspend steps share this class; stepId selects which body runs.
class PipelineStepLambda(private val stepId: Int) : suspend (Any?, Any?) -> Any? {

    /**
     * Each branch casts its arguments unchecked, so a stepId paired with the wrong argument types
     * fails with ClassCastException.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (stepId) {
            0 -> {
                val previous = first as ScopedState
                val next = second as ScopedState
                (previous.scope.coroutineContext.job as Task).cancel(null)
                next
            }
            5 -> {
                val flags = first as Pair<*, *>
                val event = second as ActivityEvent
                (flags.second is ActiveState && event is PausedState) to event
            }
            6 -> {
                val sink = first as FlowCollector<Any?>
                val groups = second as SortedMap<*, *>
                // An empty map emits nothing; otherwise only the value with the lowest key is
                // emitted.
                val source = if (groups.values.isEmpty()) emptyFlow()
                else flowOf(groups.values.first())
                sink.emitAll(source)
                Unit
            }
            7 -> first as List<*> to second as Basket
            8 -> {
                val account = first as BonusAccount
                val pay = second as PayWithBonuses
                // Returns the account only when the payment type is BONUSES, otherwise null.
                account.takeIf { pay.type == BonusType.BONUSES }
            }
            9 -> {
                val target = first as MapMarkerLocation
                val addresses = second as List<UserAddress>

                // minByOrNull gives null for an empty list, and on a distance tie the first
                // address wins.
                val nearest = addresses.minByOrNull {
                    distanceMiles(
                        it.latitude,
                        it.longitude,
                        target.latitude,
                        target.longitude
                    )
                }

                // The nearest address is returned only if it is not already actual, so the result
                // is also null when it is.
                nearest?.takeIf { !it.actual }
            }
            10 -> first as Catalog to second as List<*>
            11, 13 -> {
                val pair = first as Pair<*, *>
                val extras = second as Map<*, *>
                // Steps 11 and 13 flatten the pair and the map into one Triple.
                Triple(pair.first, pair.second, extras)
            }
            12 -> first as Menu to second as List<*>
            14 -> first as List<*> to second as Map<*, *>
            else -> first as List<*> to second as Map<*, *>
        }
    }
}
