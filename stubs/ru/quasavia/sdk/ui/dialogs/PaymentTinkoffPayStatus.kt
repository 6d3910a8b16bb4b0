// Stand-in for ru.quasavia.sdk.ui.dialogs.PaymentTinkoffPayStatus of the payment SDK (not in the
// tree, no registry serves it): the Tinkoff Pay dialog's step; callers start at GetLink.
package ru.quasavia.sdk.ui.dialogs

enum class PaymentTinkoffPayStatus {
    GetLink
}
