package app.animation

/**
 * Something that owns an animation and starts it on request (StartAnimationContinuation runs
 * [start] in a coroutine).
 */
interface AnimationOwner {
    /** Starts the animation. */
    suspend fun start()
}
