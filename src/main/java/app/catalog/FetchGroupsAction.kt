package app.catalog

import app.marketing.MarketingUseCase
import app.events2.MultiLambda

/**
 * Throws unless bannersUseCase is a MarketingUseCase; key feeds both the fetch and the update.
 */
internal suspend fun CatalogViewModel.fetchGroups(key: String) {
    updateState(menuState,
        MultiLambda(key,
            com.bumptech.glide.d_2.R1(
                (bannersUseCase as MarketingUseCase).fetchSliderLarge(key))))
}
