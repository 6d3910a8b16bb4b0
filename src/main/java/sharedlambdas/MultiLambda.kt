package sharedlambdas

import dishpagerstate.DishesPagerState

/**
 * The pager's state reducer of kind [kind] with its [value]: kind 18 (the one callers build)
 * shows [value], a state the caller has built, as the new state.
 */
class MultiLambda(private val kind: Int, private val value: Any?) : (DishesPagerState) -> DishesPagerState {
    override fun invoke(state: DishesPagerState): DishesPagerState = value as DishesPagerState
}
