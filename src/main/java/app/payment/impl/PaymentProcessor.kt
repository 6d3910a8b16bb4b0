/*
 * Routes a wallet option to the first remote data source that accepts it and turns the pair
 * returned by that source's updateOption into a PaymentResult: a success, a 3-D Secure request or
 * an error. Along the way it saves the payment id on success and shows user-visible failures
 * through the event sender. It also logs failures to every AnalyticsLogger listener and flushes
 * payment analytics events. pendingOrderId is shared between calls: each pay reads it, and it is
 * cleared once a result is built or an exception is caught.
 */
package app.payment.impl

import analytics2.AnalyticsHelper
import analytics2.EventStore
import analytics2.EventStore.flushEvent
import analytics2.EventStore.getEvent
import analytics2.EventStore.hasFirstPurchase
import analytics2.EventStore.removeEvent
import app.api.RemoteDataSource
import app.effects.PayRequest
import app.effects.PaymentError
import app.effects.PaymentGateway
import app.effects.PaymentResult
import app.effects.PaymentSuccess
import app.effects.PaymentsUseCase
import app.errors.InvalidStateException
import profile.domain.ProfileDataInteractor
import com.fastrunkitchen.R
import events.EventSender
import errors.ShowableException
import logging.AnalyticsLogger
import payment.card.WalletOption
import payment.card.paymentType
import payment.models.Fail
import payment.models.Sec3dData
import payment.models.Success
import resources.StringResolver
import kotlin.coroutines.cancellation.CancellationException

/**
 * A payment processor implementation that routes the payment request to the
 * first [RemoteDataSource] that accepts the provided [WalletOption].
 */
internal class PaymentProcessor(
    private val paymentsUseCase: PaymentsUseCase,
    private val resourceProvider: StringResolver,
    private val errorSender: EventSender,
    private val profileDataInteractor: ProfileDataInteractor,
    vararg paymentsRepositories: RemoteDataSource,
) : PaymentGateway {
    /**
     * Copied once into a list; the order given at construction decides which source wins when
     * several accept the same option.
     */
    private val paymentsRepositories = paymentsRepositories.toList()
    /**
     * Sent to updateOption on the next pay call. It is left as is when no source matches,
     * updateOption returns null or the outcome is null.
     */
    var pendingOrderId: Int? = null

    companion object {

        /**
         * Wraps the details in one Throwable so every listener gets the same text under the
         * PAYMENT_ERROR tag.
         */
        private fun logPaymentError(source: String, reason: String?, paymentMethodId: String) {
            val tmsg = "Reason: $reason. Source: PayUseCaseImpl - $source. PayParams.id: $paymentMethodId"
            val t = Throwable(tmsg)
            AnalyticsLogger.listeners.forEach { logger ->
                logger.onError("PAYMENT_ERROR", "PAYMENT_ERROR", t)
            }
        }

        /**
         * Sends payment_fail to the primary and secondary trackers. When error is set, the reason
         * becomes error(reason): error "declined" with reason "limit" gives "declined(limit)";
         * otherwise reason is sent alone.
         */
        private fun sendPaymentFailEvent(reason: String?, error: String?, params: WalletOption) {
            listOf(
                AnalyticsHelper.primaryAuth,
                AnalyticsHelper.secondaryAuth,
            ).forEach { analytics ->
                analytics.flushEvent("payment_fail",
                    "payment_type" to params.paymentType(),
                    "reason" to (error?.let {"$it($reason)"} ?: reason)
                )
            }
        }
    }

    override suspend fun pay(params: WalletOption): PaymentResult {
        try {

            val repository = paymentsRepositories.find { it.isValid(params) } ?: return PaymentError(null)
            // The pair holds the payment id first and the outcome second; a null pair ends the
            // call as an error without a message.
            val data = repository.updateOption(params, pendingOrderId) ?: return PaymentError(null)
            if (data.second is Success) {
                paymentsUseCase.savePaymentId(data.first)
            }
            val result = when (val outcome = data.second) {
                null -> return PaymentError(null)

                is Fail -> {
                    val message = outcome.exception?.message
                    // Only a non-null message is shown to the user; the returned error carries
                    // that same message or null.
                    message?.let { errorSender.send(ShowableException(it)) }
                    PaymentError(message)
                }

                is Success -> {
                    val orderResult = outcome.makeOrderResult
                    // Matched exactly: "3d" builds a PayRequest from the 3-D Secure fields, and
                    // any other value, including a blank one, falls to the last branch.
                    when (orderResult.result) {
                        "success" -> {
                            val paymentSuccess = PaymentSuccess(orderResult.orderId,)
                            sendPaymentSuccessEvent(params, paymentSuccess)
                            paymentSuccess
                        }

                        "3d" -> PayRequest(params, Sec3dData(orderResult.transactionId, orderResult.paReq, orderResult.acsUrl, orderResult.termUrl))

                        "error" -> {
                            val error = PaymentError(orderResult.message)
                            logPaymentError("PaymentResult-error", orderResult.message, params.label())
                            sendPaymentFailEvent(reason = orderResult.message, error = null, params)
                            error
                        }
                        else -> {
                            val error = PaymentError(
                                resourceProvider.getString(R.string.unknown_error)
                            )
                            // A blank result is logged as unknown so the source label always names
                            // a result, while the fail event still gets the raw result as error.
                            val result2 = orderResult.result.takeIf { it.isNotBlank() } ?: "unknown"
                            logPaymentError(
                                "PaymentResult-${result2}(when (data.makeOrderResult.result) -> else)",
                                orderResult.message,
                                params.label()
                            )
                            sendPaymentFailEvent(reason = orderResult.message, error = orderResult.result, params)
                            error
                        }
                    }
                }
            }

            pendingOrderId = null
            return result
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation is not turned into a payment error.
            if (e is CancellationException) throw e
            logPaymentError("catch - (try-catch)", e.message.toString(), params.label())
            sendPaymentFailEvent(reason = e.message.toString(), error = null, params)
            errorSender.send(e)
            // An InvalidStateException is still sent and logged but returns an error without a
            // message; any other exception passes its message on, where toString above has already
            // turned a missing message into the text null.
            val result = if (e is InvalidStateException) PaymentError(null) else PaymentError(e.message)
            pendingOrderId = null
            return result
        }
    }

    private fun sendPaymentSuccessEvent(params: WalletOption, data: PaymentSuccess) {
        val orderId = data.orderId
        // The order-id events go only to the tertiary tracker; payment_success below goes to the
        // other two.
        val isFirstPurchase = AnalyticsHelper.tertiaryAuth.hasFirstPurchase()
        if (isFirstPurchase) {
            // The stored "purchase" parameters are re-sent as "first_purchase", then both stored events are cleared
            val dropped = AnalyticsHelper.tertiaryAuth.getEvent("purchase")
                ?.toMutableMap()
                ?: mutableMapOf()
            dropped["af_order_id"] = orderId
            AnalyticsHelper.tertiaryAuth.flushEvent("first_purchase", *dropped.map { it.key to it.value }.toTypedArray())
            AnalyticsHelper.tertiaryAuth.removeEvent("purchase")
            AnalyticsHelper.tertiaryAuth.removeEvent("first_purchase")
        } else {
            AnalyticsHelper.tertiaryAuth.flushEvent("purchase", "af_order_id" to orderId)
        }
        val trackers = listOf(
            AnalyticsHelper.primaryAuth,
            AnalyticsHelper.secondaryAuth,
        )
        trackers.forEach { analytics ->
            val paymentType = params.paymentType()
            // True only when a profile is loaded with zero orders; with no profile state it is
            // false.
            val first = profileDataInteractor.profileState.value?.let {
                it.ordersCount == 0
            } ?: false

            analytics.flushEvent("payment_success",
                "payment_type" to paymentType,
                "first" to first
            )
        }
    }

}
