// Stand-in for ru.quasavia.sdk.viewmodel.BaseViewState of the payment SDK (not in the tree, no
// registry serves it): the base of the SDK's view states, with no members of its own.
package ru.quasavia.sdk.viewmodel

open class BaseViewState
