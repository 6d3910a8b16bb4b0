package app.nav

// Library copies moved out of the R8-merged lambda class MultiCaseLambda (MultiCaseLambda.kt),
// unchanged: kinds 0 and 2 (Compose animation: decay and scroll frames), 1 (Compose transition
// frame clock), 3 (Compose row-layout placement), 4 (text field input-session restart), 5
// (androidx.navigation back-stack push) and 6 (kotlin-reflect TypeRefiner). Not compiled: listed
// in build-excluded.txt.

import android.os.Bundle
import app.descriptors.TypeOwner
import app.gestures.ScrollConsumer
import androidx.compose.ui.layout.MeasureScope as MeasureContext
import androidx.compose.ui.layout.Placeable.PlacementScope as PlaceScope
import app.lists.EmptyItems
import app.resolve.DescriptorLookup
import app.routing.RouteController
import app.routing.RouteDestination
import app.routing.RouteEntry
import app.rowlayout.MeasuredChild
import app.rowlayout.MeasuredRow
import app.rowlayout.RowPlacer
import app.textfield.DisposeResult
import app.textfield.FieldState
import app.textinput.InputOptions
import app.textinput.InputService
import app.textinput.InputValue
import app.textsession.InputSessions
import app.timing.AnimationTiming
import app.types.DefaultTypeRefiner
import app.types.TypeRefiner
import kotlin.math.abs
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class MultiCaseLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Packs the arguments into the shared slots for kind 5: controller, destination and args come
     * first and the navigated flag goes fourth. When invoked, kind 5 sets that flag to true before
     * it pushes the destination onto the back stack.
     */
    constructor(navigated: Ref.BooleanRef?, controller: RouteController?, destination: RouteDestination?, args: Bundle?) :
        this(controller, destination, args, navigated, 5)

    fun createDisposableEffect(scope: EffectScope): EffectResult {
        when (kind) {
            4 -> {
                val service = firstCapture as InputService?
                if (service != null) {
                    val fieldState = secondCapture as FieldState
                    if (fieldState.isFocused()) {
                        fieldState.inputSession = InputSessions.restart(
                            service,
                            thirdCapture as InputValue,
                            fieldState.editProcessor,
                            fourthCapture as InputOptions,
                            fieldState.valueCallback,
                            fieldState.actionCallback
                        )
                    }
                }
                return DisposeResult(0)
            }
        }
    }

    fun onFrameUpdate(frame: AnimationFrame) {
        when (kind) {
            0 -> {
                val animated = firstCapture as Animated
                AnimationTiming.updateState(frame, animated.state)
                // The clamped value differs from the frame value only when the frame overshoots
                // the allowed range.
                val clamped = Animated.clamp(animated, frame.currentValue())
                if (clamped != frame.currentValue()) {
                    // On overshoot, the clamped value is written to both states, the callback
                    // runs, the frame is cancelled and the flag is set. Without overshoot, only
                    // the callback runs.
                    animated.state.valueState.value = clamped
                    (secondCapture as AnimationValueState).valueState.value = clamped
                    (thirdCapture as ((Any?) -> Any?)?)?.invoke(animated)
                    frame.cancel()
                    (fourthCapture as Ref.BooleanRef).element = true
                } else {
                    (thirdCapture as ((Any?) -> Any?)?)?.invoke(animated)
                }
            }
            else -> {
                val current = (frame.currentValue() as Number).toFloat()
                val lastValue = firstCapture as Ref.FloatRef
                // The delta is measured from the previous frame value. For example, last = 10 and
                // current = 25.5 give 15.5. If only 14.9 is consumed, the gap is 0.6, which is
                // over 0.5, so the frame is cancelled. A consumption of 15.0 leaves a gap of
                // exactly 0.5 and the scroll goes on.
                val delta = current - lastValue.element
                val consumed = (secondCapture as ScrollConsumer).scrollBy(delta)
                // The last value is updated even when this frame ends up cancelled.
                lastValue.element = (frame.currentValue() as Number).toFloat()
                (thirdCapture as Ref.FloatRef).element = (frame.converter.fromVector.invoke(frame.velocity) as Number).toFloat()
                // Stop when the scroll did not consume the whole delta.
                if (abs(delta - consumed) > 0.5f) {
                    frame.cancel()
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                onFrameUpdate(p1 as AnimationFrame)
                return Unit
            }
            1 -> {
                // Advances every child animation of the transition to the current frame time.
                val frameTime = (p1 as Number).toLong()
                // When a time state is present, its value overrides the frame time for "now".
                // startTime is always set from the raw frame time.
                val timeState = (firstCapture as CompositionState).value as ObservableValue?
                val now = if (timeState != null) (timeState.value as Number).toLong() else frameTime
                val transition = secondCapture as RepeatingTransition
                val animations = transition.animations
                // Long.MIN_VALUE marks a transition that has not started yet. A changed duration
                // scale also restarts timing. Either way every child is marked restart-pending, so
                // each child re-bases its own offset against the new start.
                if (transition.startTime == Long.MIN_VALUE ||
                    (thirdCapture as Ref.FloatRef).element != AnimationTiming.durationScale((fourthCapture as TaskScope).coroutineContext)
                ) {
                    transition.startTime = frameTime
                    val count = animations.size
                    if (count > 0) {
                        val content = animations.content
                        var index = 0
                        do {
                            (content[index] as TransitionChild).restartPending = true
                        } while (++index < count)
                    }
                    (thirdCapture as Ref.FloatRef).element = AnimationTiming.durationScale((fourthCapture as TaskScope).coroutineContext)
                }
                // The scale read here is the one just refreshed above, so both branches see the
                // current value.
                val durationScale = (thirdCapture as Ref.FloatRef).element
                // A zero scale means animations do not play. Each child jumps straight to its
                // target value and stays restart-pending, and this branch leaves runningState
                // unchanged.
                if (durationScale == 0.0f) {
                    val count = animations.size
                    if (count > 0) {
                        val content = animations.content
                        var index = 0
                        do {
                            val child = content[index] as TransitionChild
                            child.valueState.value = child.animation.targetValue
                            child.restartPending = true
                        } while (++index < count)
                    }
                } else {
                    // Elapsed time is stretched by the scale. For example, now - startTime = 1000
                    // with scale 2.0 gives a play time of 500.
                    val playTime = ((now - transition.startTime) / durationScale).toLong()
                    val count = animations.size
                    var allFinished: Boolean
                    if (count > 0) {
                        val content = animations.content
                        var index = 0
                        allFinished = true
                        do {
                            val child = content[index] as TransitionChild
                            if (!child.isFinished) {
                                child.owner.refreshState.value = false
                                if (child.restartPending) {
                                    child.restartPending = false
                                    // A child that restarts takes the current play time as its
                                    // zero point. Its first sampled play time is therefore 0.
                                    child.playTimeOffset = playTime
                                }
                                val childPlayTime = playTime - child.playTimeOffset
                                child.valueState.value = child.animation.valueAt(childPlayTime)
                                child.isFinished = child.animation.isFinishedAt(childPlayTime)
                            }
                            // Children that are already finished still count here. With no
                            // children at all, allFinished stays true and the transition reports
                            // as not running.
                            if (!child.isFinished) {
                                allFinished = false
                            }
                        } while (++index < count)
                    } else {
                        allFinished = true
                    }
                    // The transition keeps running while at least one child is unfinished.
                    transition.runningState.value = !allFinished
                }
                return Unit
            }
            2 -> {
                onFrameUpdate(p1 as AnimationFrame)
                return Unit
            }
            3 -> {
                val placeScope = p1 as PlaceScope
                val children = (firstCapture as MeasuredRow).children
                val placer = secondCapture as RowPlacer
                val positions = thirdCapture as IntArray
                val measureContext = fourthCapture as MeasureContext
                val count = children.size
                // Positions are read by the same index as the children, so the array must hold at
                // least one entry per child.
                if (count > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        placer.place(placeScope, content[index] as MeasuredChild, positions[index], measureContext.layoutDirection)
                    } while (++index < count)
                }
                return Unit
            }
            // Kind 4 restarts the input session. Kinds above 14 reach the tips branch through the
            // final else.
            4 -> return createDisposableEffect(p1 as EffectScope)
            // The flag is set before the back-stack call, so it reads true even if that call
            // throws.
            5 -> {
                val entry = p1 as RouteEntry
                (fourthCapture as Ref.BooleanRef).element = true
                (firstCapture as RouteController).addToBackStack(secondCapture as RouteDestination, thirdCapture as Bundle?, entry, EmptyItems)
                return Unit
            }
            // This always returns null. When an owner with a class id is found, the cast throws
            // ClassCastException for any refiner that is not a DefaultTypeRefiner.
            6 -> {
                val refiner = p1 as TypeRefiner
                val owner = firstCapture as TypeOwner?
                if (owner != null) {
                    val classId = DescriptorLookup.classIdOf(owner)
                    if (classId != null) {
                        refiner as DefaultTypeRefiner
                    }
                }
                return null
            }
        }
    }
}
