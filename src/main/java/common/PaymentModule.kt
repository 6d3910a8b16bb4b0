package common

import android.content.Context
import app.analytics2.JsonParser
import app.core.AppServices
import backendlog.BackendLogDataSource
import payment.card.NewCardPayParams
import paymentmethods.PaymentMethodService
import payments.PaymentService
import topup.TopupService

/**
 * The payment component that AppServices.resolvePayFeatures builds for one new-card payment: its
 * modules, the features it was given and the payment's parameters.
 */
class PaymentModule(
    val module: AppServices,
    val jsonParser: JsonParser,
    val backendLogDataSource: BackendLogDataSource,
    val topupService: TopupService,
    val paymentService: PaymentService,
    val paymentMethodService: PaymentMethodService,
    val context: Context,
    val payParams: NewCardPayParams,
)
