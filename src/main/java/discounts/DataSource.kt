package discounts

import app.effects.ApplyCompanyDiscountUseCase
import companydiscounts.CompanyDiscountsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import loyalty.BasketInteractor
import payment.models.CompanyDiscount
import scope.CoroutineDispatchers

/**
 * Keeps the company discounts from [companyDiscountsRepository]; applying one changes the order's
 * price, so the basket is reloaded afterwards.
 */
class DataSource(
    private val companyDiscountsRepository: CompanyDiscountsRepository,
    private val basketInteractor: BasketInteractor,
    private val dispatchers: CoroutineDispatchers,
) : ApplyCompanyDiscountUseCase {

    private val discounts = MutableStateFlow<List<CompanyDiscount>>(emptyList())

    override val updates: StateFlow<List<CompanyDiscount>> = discounts.asStateFlow()

    override suspend fun load() {
        discounts.value = withContext(dispatchers.io) {
            companyDiscountsRepository.loadCompanyDiscounts()
        }
    }

    /**
     * The shown discount is the first one; with no discounts loaded nothing changes.
     */
    override suspend fun toggle() {
        val discount = discounts.value.firstOrNull() ?: return
        val updated = withContext(dispatchers.io) {
            companyDiscountsRepository.applyCompanyDiscount(discount.id, !discount.isChecked)
        }
        // A reply without a list keeps the known discounts.
        if (updated != null) {
            discounts.value = updated
        }
        basketInteractor.refreshBasket()
    }
}
