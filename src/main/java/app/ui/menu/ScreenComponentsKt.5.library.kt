package app.ui.menu

// Library copies moved out of the R8-merged piece ScreenComponentsKt.5.kt: kotlinx.coroutines' CLOSED symbol check and kotlin-reflect's functional-type kind check.

import kinds.PrimaryKind
import kinds.SecondaryKind
import markers.NamedMarker
import typesystem.TypeReference

/**
 * Sentinel object, compared by reference in isClosedState rather than by its fields.
 */
val closedState = NamedMarker("CLOSED", 3)
fun isEligibleForRefund(order: TypeReference): Boolean {
    // A type with no declaration is never eligible.
    val statusKindId = order.typeConstructor().declaration() ?: return false
    val statusType = mapToKotlinClassId(statusKindId)
    // Only these two kinds qualify; every other mapped kind returns false.
    return statusType == PrimaryKind || statusType == SecondaryKind
}
/**
 * Identity check, so only this exact closedState instance matches; another NamedMarker built with
 * the same arguments does not.
 */
fun isClosedState(obj: Any?): Boolean = obj === closedState
