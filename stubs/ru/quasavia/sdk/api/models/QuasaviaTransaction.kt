// Stand-in for ru.quasavia.sdk.api.models.QuasaviaTransaction of the payment SDK (not in the tree,
// no registry serves it): a payment transaction, held by the Tinkoff Pay view state; no caller
// reads its fields.
package ru.quasavia.sdk.api.models

class QuasaviaTransaction
