package app.effects

import kotlinx.coroutines.flow.StateFlow
import payment.models.CompanyDiscount

/**
 * The company discounts of the current order and switching them on or off.
 */
interface ApplyCompanyDiscountUseCase {
    /** The discounts as last loaded or applied; empty until [load]. */
    val updates: StateFlow<List<CompanyDiscount>>

    /** Loads the discounts into [updates]. */
    suspend fun load()

    /** Switches the shown discount on when it is off and off when it is on. */
    suspend fun toggle()
}
