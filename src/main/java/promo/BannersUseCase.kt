package promo

/**
 * The marketing banners and promos shown on a screen, chosen by the screen's basket kind.
 */
interface BannersUseCase {
    /** Loads the promos again, dropping the cached list first. */
    suspend fun getBannersFor(basketKind: BasketKind): List<Promo>

    suspend fun getPromosFor(basketKind: BasketKind): List<Promo>

    /** The promos left after the given one is dropped; a single medium slider is shown large. */
    suspend fun fetchSliderLarge(promoId: String): List<Promo>
}
