/*
 * Describes the TinkoffPay payment view's state as an immutable value that extends BaseViewState.
 */
package ru.quasavia.sdk.viewmodel

import ru.quasavia.sdk.api.models.QuasaviaTransaction
import ru.quasavia.sdk.ui.dialogs.PaymentTinkoffPayStatus

/**
 * With no arguments it starts at status GetLink, not succeeded, with every other field null.
 */
data class PaymentTinkoffPayViewState(
    val status: PaymentTinkoffPayStatus = PaymentTinkoffPayStatus.GetLink,
    val succeeded: Boolean = false,
    val qrUrl: String? = null,
    val transactionId: Long? = null,
    val transaction: QuasaviaTransaction? = null,
    val errorMessage: String? = null,
    val reasonCode: Int? = null
) : BaseViewState()
