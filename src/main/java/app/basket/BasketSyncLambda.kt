/*
 * Acts as a suspend function object that forwards one boolean flow into the collector: for seqN 0,
 * whether a profile is present; otherwise, whether the pay-with-bonuses state differs from its
 * default.
 */
package app.basket

import app.settings2.Settings as Settings2
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import loyalty.PayWithBonuses
import kotlinx.coroutines.flow.FlowCollector

internal class BasketSyncLambda(
    private val seqN: Int,
    private val env: BasketTogglesUpdater
) : suspend (FlowCollector<Boolean>, Settings2) -> Unit {
    override suspend operator fun invoke(f: FlowCollector<Boolean>, arg: Settings2) {
        // The settings argument is never read, and every seqN other than 0 takes the second
        // branch.
        when(seqN) {
            0 -> {
                f.emitAll(
                            env.profileDataInteractor.profileState.map { it != null }
                )
            }
            else -> {
                f.emitAll(
                    env.basketTogglesState.map { it != PayWithBonuses.DEFAULT }
                )
            }
        }
    }
}
