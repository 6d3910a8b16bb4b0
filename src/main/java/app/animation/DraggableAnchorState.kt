/*
 * Tracks a value that can be dragged or animated between positioned anchors, holding the current
 * value, the pixel offset and the anchor set in Compose state. drag and animateTo run their blocks
 * through MutateBlock under the shared mutatorMutex. Afterwards, even on failure, they snap
 * currentValue to the nearest anchor if the offset lies within 0.5 of it. settleTo picks a target
 * with findTargetAnchor and hands it to vc.e_2.p. updateAnchors applies a new target immediately
 * when the mutex is free, or records it in pendingValue otherwise.
 */
package app.animation

import kotlin.math.abs

internal class DraggableAnchorState(
    initialValue: Any?,
    val positionalThreshold: Function1<Float, Float>,
    val velocityThreshold: Function0<Float>,
    val animationSpec: q0.m_2,
    val confirmValueChange: Function1<Any?, Boolean>
) {

    /**
     * Both drag and animateTo contend for this mutex by priority, while runIfUnlocked only tries
     * it once without waiting.
     */
    val mutatorMutex: DragMutex = DragMutex()
    val anchorObserver: AlignmentCompanion = AlignmentCompanion(this)
    val currentValueState: androidx.compose.runtime.MutableState<Any?> = fm.c1_2.T(initialValue)

    val targetValueState: androidx.compose.runtime.State<Any?> = fm.c1_2.G(StateCalculation(this, 4))
    val settledValueState: androidx.compose.runtime.State<Any?> = fm.c1_2.G(StateCalculation(this, 3))
    /**
     * NaN means no position has been set yet: requireOffset throws on it, while computeNewOffset
     * and performDrag treat it as 0.
     */
    val offsetState: j1.h1_2 = com.bumptech.glide.c_2.e0(Float.NaN)
    val derivedAnchorOffset: androidx.compose.runtime.State<Any?> = fm.c1_2.F(j1.m3_2.a, StateCalculation(this, 0))
    val dragDelta: j1.h1_2 = com.bumptech.glide.c_2.e0(0f)
    val pendingValue: androidx.compose.runtime.MutableState<Any?> = fm.c1_2.T(null)
    val anchorsState: androidx.compose.runtime.MutableState<DraggableAnchors> = fm.c1_2.T(DraggableAnchors(eh.u0_2.d()))
    val observerHandle: ObserverHandle = ObserverHandle(this)

    val currentValue: Any? get() = currentValueState.value

    val targetValue: Any? get() = targetValueState.value

    val offset: Float get() = offsetState.e()

    val anchors: DraggableAnchors get() = anchorsState.value

    fun setCurrentValue(value: Any?) {
        this.currentValueState.value = value
    }

    fun setPendingValue(value: Any?) {
        this.pendingValue.value = value
    }

    /**
     * Identical anchors make this a no-op, so newTarget is dropped in that case.
     */
    fun updateAnchors(anchors: DraggableAnchors, newTarget: Any?) {
        if (this.anchors != anchors) {
            anchorsState.value = anchors
            if (!runIfUnlocked(newTarget)) {
                setPendingValue(newTarget)
            }
        }
    }

    /**
     * The action runs only when f(null) reports true. The finally passes the mutex to o1 even if
     * the action throws. A false result makes updateAnchors store the value as pending.
     */
    fun runIfUnlocked(value: Any?): Boolean {
        val action = StateUpdateAction(this, 0, value)
        val mutex = mutatorMutex.mutex
        val lockAcquired: Boolean = mutex.f(null)
        if (lockAcquired) {
            try {
                action.invoke()
            } finally {
                com.google.android.gms.internal.measurement.m4_2.o1(mutex)
            }
        }
        return lockAcquired
    }

    fun requireOffset(): Float {
        if (offset.isNaN()) error("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
        return offset
    }

    /**
     * Clamps between the lowest anchor and the bound from eh.j0_2.U, or NaN when that returns
     * null. For example, with anchors at 0 and 100, offset 90 and delta 30 give 100.
     */
    fun computeNewOffset(delta: Float): Float =
        ((if (offset.isNaN()) 0f else offset) + delta).coerceIn(anchors.minPosition(), eh.j0_2.U(anchors.anchorMap.values) ?: Float.NaN)

    /**
     * Returns the movement actually applied after clamping: offset 90 plus delta 30 with a maximum
     * of 100 stores 100 and returns 10.
     */
    fun performDrag(delta: Float): Float {
        val nextOffset = computeNewOffset(delta)
        val previousOffset = if (offset.isNaN()) 0f else offset
        offsetState.h(nextOffset)
        return nextOffset - previousOffset
    }

    fun findTargetAnchor(offset: Float, velocity: Float, current: Any?): Any? {
        val anchors = anchors
        val currentAnchorPosition = anchors.positionOf(current)
        val velocityThresholdPx = velocityThreshold()
        // An offset exactly on the current anchor, or a current value with no anchor (NaN
        // position), keeps the current value.
        if (currentAnchorPosition == offset || currentAnchorPosition.isNaN()) {
            return current
        }
        if (currentAnchorPosition < offset) {
            if (velocity >= velocityThresholdPx) {
                // A fast enough fling skips the positional check. The !! throws if no anchor lies
                // in that direction.
                return anchors.closestAnchorInDirection(offset, true)!!
            }
            val upper = anchors.closestAnchorInDirection(offset, true)!!
            // With current at 0, the upper anchor at 100 and a threshold function returning half
            // the distance, the limit is 50: offset 40 stays, 60 moves up.
            if (offset < abs(abs(positionalThreshold(abs(anchors.positionOf(upper) - currentAnchorPosition))) + currentAnchorPosition)) {
                return current
            }
            return upper
        } else {
            if (velocity <= -velocityThresholdPx) {
                return anchors.closestAnchorInDirection(offset, false)!!
            }
            val lower = anchors.closestAnchorInDirection(offset, false)!!
            // With current at 100, the lower anchor at 0 and half-distance thresholds, the limit
            // is 50: offset 60 stays, 40 moves down. Negative offsets compare their magnitude
            // instead.
            val relativeThreshold = abs(currentAnchorPosition - abs(positionalThreshold(abs(currentAnchorPosition - anchors.positionOf(lower)))))
            if (if (offset < 0f) abs(offset) < relativeThreshold else offset > relativeThreshold) {
                return current
            }
            return lower
        }
    }

    suspend fun animateTo(targetValue: Any?, priority: androidx.compose.foundation.MutatePriority, block: TordeLixQuestion) {
        // A target without an anchor is set as the current value directly, with no drag block run.
        if (anchors.hasAnchorFor(targetValue)) {
            try {
                com.google.android.gms.internal.measurement.m4_2.t0(
                    MutateBlock(priority, mutatorMutex, AnchoredDragToTargetBlock(this, targetValue, block, null), null)
                )
            } finally {
                // This runs in finally, so the snap also happens after cancellation or failure,
                // and confirmValueChange can still veto it.
                setPendingValue(null)
                // Settle on the closest anchor when the offset ended within 0.5 of it
                val closest = anchors.closestAnchor(offset)
                if (closest != null && abs(offset - anchors.positionOf(closest)) <= 0.5f && confirmValueChange(closest)) {
                    setCurrentValue(closest)
                }
            }
        } else {
            setCurrentValue(targetValue)
        }
    }

    suspend fun drag(priority: androidx.compose.foundation.MutatePriority, block: s0.d0_2) {
        try {
            com.google.android.gms.internal.measurement.m4_2.t0(
                MutateBlock(priority, mutatorMutex, AnchoredDragBlock(this, null, block), null)
            )
        } finally {
            // Settle on the closest anchor when the offset ended within 0.5 of it
            val closest = anchors.closestAnchor(offset)
            // As in animateTo, this snap runs even if the block failed, and only when
            // confirmValueChange accepts the anchor.
            if (closest != null && abs(offset - anchors.positionOf(closest)) <= 0.5f && confirmValueChange(closest)) {
                setCurrentValue(closest)
            }
        }
    }

    suspend fun settleTo(velocity: Float) {
        val previousTarget = currentValue
        // requireOffset throws if no offset has been set yet.
        val target = findTargetAnchor(requireOffset(), velocity, previousTarget)
        if (confirmValueChange(target)) {
            vc.e_2.p(this, target, velocity)
        } else {
            // A rejected target sends the previous value to vc.e_2.p with the same velocity.
            vc.e_2.p(this, previousTarget, velocity)
        }
    }
}
