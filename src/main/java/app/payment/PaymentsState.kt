/*
 * Pairs company discounts with the payment options in one state.
 */
package app.payment

import kotlinx.collections.immutable.ImmutableList as ItemList
import payment.models.CompanyDiscount

data class PaymentsState(
    val companyDiscounts: ItemList<CompanyDiscount>,
    val paymentWays: ItemList<Payment>,
){
    override fun toString(): String {
        // The text form always leads with a fixed description=null entry before the two lists.
        return "PaymentsState(description=null, companyDiscounts=$companyDiscounts, paymentWays=$paymentWays)"
    }
}
