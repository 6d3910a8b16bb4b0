/*
 * Reads only the first emitted settings value and stores its isEnabled flag, with a fixed count of
 * 2, through CopyStateLambda.
 */
package app.menuitems

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.CoroutineScope

class LoadCountSuspend(
    private val viewModel: MenuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(copy: CoroutineScope) {
        val enabled = viewModel.settingsRepository.settings().first().isEnabled
        val count = 2
        viewModel.updateState(CopyStateLambda(count, enabled))
    }
}
