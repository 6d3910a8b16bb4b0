package companydiscounts

import payment.models.CompanyDiscount

/**
 * The company discounts the user can apply to an order (served by kitchen.flow.DiscountsApiClient).
 */
interface CompanyDiscountsRepository {
    /** The available discounts with their current selection. */
    suspend fun loadCompanyDiscounts(): List<CompanyDiscount>

    /** Selects or unselects discount [id]; gives the updated list, or null when none came back. */
    suspend fun applyCompanyDiscount(id: String, isSelected: Boolean): List<CompanyDiscount>?
}
