package repositories

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import promo.BannersUseCase
import promo.BasketKind
import promo.Promo

/**
 * The checkout's promos: [sync] fetches the basket's promos and keeps the latest list in [promos].
 */
class PromoRepository(private val bannersUseCase: BannersUseCase) {

    private val _promos = MutableStateFlow<List<Promo>>(emptyList())

    /** The promos of the last sync; empty before the first one. */
    val promos: StateFlow<List<Promo>> get() = _promos

    /** Fetches the basket's promos; a failed fetch leaves the last list in place and throws. */
    suspend fun sync() {
        _promos.value = bannersUseCase.getPromosFor(BasketKind.BASKET)
    }
}
