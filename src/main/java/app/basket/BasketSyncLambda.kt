package app.basket

import app.settings2.Settings as Settings2
import app.store.dispatch.AudioSource
import com.google.android.gms.internal.measurement.m4_2
import kotlinx.coroutines.flow.FlowCollector as EventSink

internal class BasketSyncLambda(
    private val seqN: Int,
    private val env: BasketTogglesUpdater
) : suspend (EventSink<State.Loaded>, Settings2) -> Unit {
    override suspend operator fun invoke(f: EventSink<State.Loaded>, arg: Settings2) {
        // A seqN of 0 forwards the profile state to f; any other value forwards
        // basketTogglesState. arg is not read.
        when(seqN) {
            0 -> {
                m4_2.B0(
                    f,
                    AudioSource(
                        AudioSource(
                            env.profileDataInteractor.profileState,
                            16,
                        ),
                        17,
                    ),
                )
            }
            else -> {
                m4_2.B0(
                    f,
                    AudioSource(env.basketTogglesState, 18),
                )
            }
        }
    }
}
