package app.menuitems

import com.google.android.gms.internal.measurement.m4_2

import kotlinx.coroutines.CoroutineScope

class LoadCountSuspend(
    private val viewModel: MenuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(copy: CoroutineScope) {
        val enabled = m4_2.F0(viewModel.settingsRepository.settings()).isEnabled
        // Count is always 2; only enabled comes from settings.
        val count = 2
        viewModel.updateState(CopyStateLambda(count, enabled))
    }
}
