package cartmodel

/** What the cart's status header says about the basket; [IdleStatus] hides the header. */
sealed interface CartStatus

/** Nothing to report. */
object IdleStatus : CartStatus

/** The basket can be ordered, with a caveat (e.g. the kitchen is overloaded): [message]. */
data class WarningStatus(val message: String) : CartStatus

/** The basket can't be ordered as it is (a dish ran out or is off): [message]. */
data class ErrorStatus(val message: String) : CartStatus
