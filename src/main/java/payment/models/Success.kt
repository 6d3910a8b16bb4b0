/*
 * Successful order outcome wrapping the non-null MakeOrderResult from order creation.
 */
package payment.models

data class Success(
    val makeOrderResult: MakeOrderResult,
) : OrderOutcome()
