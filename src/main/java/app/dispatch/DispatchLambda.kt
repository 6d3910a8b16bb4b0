package app.dispatch

import app.supergroup.NextSuperGroupInfo
import app.supergroup.SuperGroupState

/**
 * A super-group screen state reducer; [kind] picks what it does. Kind 15: the group that follows
 * the current one in the catalog ([title], [source], [image]) becomes the next-group card.
 */
internal class DispatchLambda(
    private val title: String,
    private val source: String,
    private val image: String?,
    private val kind: Int,
) : (SuperGroupState) -> SuperGroupState {
    override fun invoke(state: SuperGroupState): SuperGroupState = when (kind) {
        15 -> state.copy(nextGroup = NextSuperGroupInfo(title, source, image.orEmpty()))
        else -> state
    }
}
