package app.flow3

import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.order2.DetailOrder
import orders.network.AppliancesNumberApi
import app.badge.BadgeController
import app.badge.SyncSource
import xt.AppliancesNumberRepository

class ApplianceStatusRepositoryAdapter(
    changeAppliancesUseCase: BadgeController,
    repository: AppliancesNumberApi,
) : ReplyChannel, SyncSource by changeAppliancesUseCase {

    private val repository: AppliancesNumberRepository = repository

    suspend fun fetchStatus(
        orderId: Int,
        feedback: String,
    ): DetailOrder? {
        // Any failure is logged at DEBUG and yields null, so callers cannot tell a failed call
        // from an empty result.
        return runCatching {
            repository.changeAppliancesNumber(
                orderId = orderId,
                feedback = feedback,
            )
        }.onFailure { throwable ->
            logcat(LogPriority.DEBUG) { throwable.asLog() }
        }.getOrNull()
    }
}
