/*
 * Failed order outcome whose exception is nullable, so callers must handle a missing cause.
 */
package payment.models

data class Fail(
    val exception: Exception?,
) : OrderOutcome()
