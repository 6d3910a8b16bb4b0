/*
 * Sets the shared scope's delegate to each value, then runs action with that scope.
 */
package app.util2

class CollectWithSuspend(
    val scope: DelegatingScrollScope,
    val action: suspend (DelegatingScrollScope) -> Unit
) {

    suspend operator fun invoke(value: ScrollDeltaScope) {
        scope.delegate = value
        action(scope)
    }
}
