/*
 * Wraps one appliance-number change call so that it returns null instead of throwing, and forwards
 * every SyncSource member to the given BadgeController.
 */
package app.flow3

import logging.LogLevel
import logging.Logs
import logtags.logTag
import app.order2.DetailOrder
import orders.network.AppliancesNumberApi
import app.badge.BadgeController
import app.badge.SyncSource
import orders.repository.AppliancesNumberSource

class ApplianceStatusRepositoryAdapter(
    changeAppliancesUseCase: BadgeController,
    repository: AppliancesNumberApi,
) : ReplyChannel, SyncSource by changeAppliancesUseCase {

    private val repository: AppliancesNumberSource = repository

    suspend fun fetchStatus(
        orderId: Int,
        feedback: String,
    ): DetailOrder? {
        // Any throwable is logged with its stack trace at debug level when the logger allows it,
        // and the result becomes null.
        return runCatching {
            repository.changeAppliancesNumber(
                newAppliancesNumber = orderId,
                orderId = feedback,
            )
        }.onFailure { throwable ->
            if (Logs.logger.isLoggable()) Logs.logger.log(LogLevel.DEBUG, logTag(), throwable.stackTraceToString())
        }.getOrNull()
    }
}
