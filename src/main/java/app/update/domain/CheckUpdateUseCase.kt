package app.update.domain

import app.update.data.UpdateRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Checks whether the app needs an update and holds the result. */
class CheckUpdateUseCase(private val repository: UpdateRepository) {

    private val state = MutableStateFlow<String?>(null)

    /** The update status of the last check; null until a check has finished. */
    val updateState: StateFlow<String?> = state.asStateFlow()

    suspend fun check() {
        state.value = repository.getUpdateStatus()
    }
}
