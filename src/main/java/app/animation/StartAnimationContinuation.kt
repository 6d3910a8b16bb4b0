package app.animation

class StartAnimationContinuation(
    private val owner: AnimationOwner
) : suspend (lk.g0_2) -> Unit {

    /**
     * The scope argument is unused; only owner.start() runs.
     */
    override suspend fun invoke(scope: lk.g0_2) {
        owner.start()
    }
}
