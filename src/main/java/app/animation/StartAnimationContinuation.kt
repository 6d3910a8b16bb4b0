/*
 * A suspending lambda that ignores its coroutine scope and calls start on the captured owner.
 */
package app.animation

class StartAnimationContinuation(
    private val owner: AnimationOwner
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.start()
    }
}
