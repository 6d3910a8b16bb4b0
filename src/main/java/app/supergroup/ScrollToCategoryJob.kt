package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list to the category starting at [index], animated when [smooth].
 */
internal class ScrollToCategoryJob(
    private val viewModel: SuperGroupViewModel,
    private val index: Int,
    private val smooth: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.scrollTo(index, smooth)
    }
}
