/*
 * Turns pointer events into zoom, pan and rotation updates for onUpdate, starting after
 * awaitFirstPress returns. For each event it derives a zoom ratio, a weighted rotation and a pan
 * offset. These accumulate until one of them exceeds the touch slop. From then on each event's own
 * values go to onUpdate, and changes with a nonzero positionDelta are consumed. The loop stops on
 * any change that is already consumed, or once no pointer is pressed.
 */
package app.util2

import app.callbacks.TransformListener
import androidx.compose.ui.geometry.Offset as PointOffset
import app.gestures.angleOf
import app.gestures.centroid
import app.gestures.centroidSize
import app.input.positionDelta
import app.pointer.GestureScope

class FlingContinuation(
    val clockwise: Boolean,
    val onUpdate: TransformListener
) {
    suspend fun run(touchScope: GestureScope) {
        var accumulatedRotation = 0f
        var accumulatedZoom = 1f
        var prevCentroid = PointOffset.Zero
        var active = false
        // The touch slop is the single threshold that zoom, rotation and pan are each tested
        // against before the gesture counts as started.
        val threshold = touchScope.viewConfiguration.touchSlop
        var bail = false
        awaitFirstPress(touchScope)

        while (true) {
            val event = touchScope.awaitEvent()
            val changes = event.changes

            var anyConsumed = false
            for (change in changes) {
                // One change consumed elsewhere is enough to skip all transform work for this
                // event and then to end the loop.
                if (change.isConsumed) {
                    anyConsumed = true
                    break
                }
            }
            if (!anyConsumed) {
                val newCentroid = centroidSize(event, true)
                val initialCenter = centroidSize(event, false)
                // Zoom is the ratio of the two centroidSize results; if either is zero the ratio
                // is 1, so there is no division by zero.
                val totalZoom = if (newCentroid != 0f && initialCenter != 0f) {
                    newCentroid / initialCenter
                } else {
                    1f
                }

                var pressedCount = 0
                for (change in changes) {
                    // Only pointers pressed both before and now are counted, and rotation needs at
                    // least two of them.
                    if (change.previousPressed && change.pressed) pressedCount++
                }

                // Rotation is the distance-weighted average angle change of the pointers.
                var rotation = if (pressedCount >= 2) {
                    val z = centroid(event, true)
                    val currentPan = centroid(event, false)
                    var w = 0f
                    var rotSum = 0f
                    for (change in changes) {
                        if (change.pressed && change.previousPressed) {
                            val adjusted = change.previousPosition - currentPan
                            val initialAdj = change.position - z
                            val previousAngle = angleOf(adjusted)
                            var angleDiff = angleOf(initialAdj) - previousAngle
                            val weight = (initialAdj + adjusted).getDistance() / 2f
                            // Wraps the difference into -180..180 so a small turn across the seam
                            // stays small, e.g. 350 becomes -10.
                            if (angleDiff > 180f) {
                                angleDiff -= 360f
                            } else if (angleDiff < -180f) {
                                angleDiff += 360f
                            }
                            w += weight
                            rotSum = angleDiff * weight + rotSum
                        }
                    }
                    if (w != 0.0f) rotSum / w else 0f
                } else 0f

                val rawNew = centroid(event, true)
                val newPan =
                    if (rawNew == PointOffset.Unspecified) PointOffset.Zero
                    else rawNew - centroid(event, false)

                if (!active) {
                    accumulatedZoom *= totalZoom
                    accumulatedRotation += rotation
                    prevCentroid = prevCentroid + newPan

                    val w = centroidSize(event, false)
                    val size =
                        Math.abs(1 - accumulatedZoom) * w
                    val radian =
                        Math.abs(3.1415927f * accumulatedRotation * w / 180)
                    val len = prevCentroid.getDistance()
                    if (size > threshold || radian > threshold || len > threshold) {
                        // If clockwise is set and the rotation arc alone was under the slop when
                        // the gesture started, rotation is reported as zero for the rest of it.
                        bail = clockwise && radian < threshold
                        active = true
                    }
                }

                if (active) {
                    val currentCentroid = centroid(event, false)
                    if (bail) {
                        rotation = 0f
                    }
                    if (rotation != 0f || totalZoom != 1f || newPan != PointOffset.Zero) {
                        onUpdate.invoke(
                            currentCentroid,
                            newPan,
                            totalZoom,
                            rotation
                        )
                    }

                    for (change in changes) {
                        if (positionDelta(change, false) != PointOffset.Zero)
                            change.consume()
                    }
                }
            }

            var anyPressed = false
            if (!anyConsumed) {
                for (change in changes) {
                    if (change.pressed) {
                        anyPressed = true
                        break
                    }
                }
                // While no change is consumed, the loop goes on as long as any pointer is still
                // pressed.
                if (anyPressed) continue
            }

            break
        }
    }
}
