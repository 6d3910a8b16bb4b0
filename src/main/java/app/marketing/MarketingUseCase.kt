/*
 * Serves promos for a basket kind from a MarketingRepository, keeping the items whose location
 * contains that kind. Banners reset the repository's cachedItems before loading. The large-slider
 * path removes a promo on the IO dispatcher and may enlarge the single result.
 */
package app.marketing

import app.items.ItemRepository
import app.items.MarketingRepository
import kotlinx.coroutines.withContext
import promo.BannersUseCase
import promo.BasketKind
import promo.ButtonSize
import promo.Promo

class MarketingUseCase(private val marketingRepository: MarketingRepository) : BannersUseCase {
    override suspend fun getBannersFor(basketKind: BasketKind): List<Promo> {
        // Only this path clears cachedItems before loadItems, and a null result becomes an empty
        // list.
        return marketingRepository.apply { cachedItems = null }.loadItems().orEmpty().filter { it.location.contains(basketKind) }
    }

    override suspend fun getPromosFor(basketKind: BasketKind): List<Promo> {
        return marketingRepository.loadItems().orEmpty().filter { it.location.contains(basketKind) }
    }

    override suspend fun fetchSliderLarge(promoId: String): List<Promo> {
        // Fails with ClassCastException unless the repository is also an ItemRepository.
        val repository = marketingRepository as ItemRepository
        val promos: List<Promo> = withContext(repository.dispatchers.io) { repository.removePromo(promoId) }

        // A single medium slider is shown as a large one
        return if (promos.size == 1 && promos.first().type == ButtonSize.SLIDER_M) {
            // Copies every field by position and swaps only the size, so one SLIDER_M promo
            // becomes SLIDER_L while longer lists pass through unchanged.
            with(promos.first()){
                listOf(
                            Promo(
                                id,
                                siteUrl,
                                title,
                                titleColors,
                                description,
                                descriptionTextColor,
                                backgroundColors,
                                backgroundImageUrl,
                                buttonText,
                                buttonColors,
                                buttonTextColor,
                                closeButtonColor,
                                closeIconColor,
                                buttonType,
                                location,
                                ButtonSize.SLIDER_L,
                                hasPadding
                            )
                )
            }
        } else promos
    }
}
