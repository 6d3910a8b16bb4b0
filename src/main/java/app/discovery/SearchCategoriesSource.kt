package app.discovery

import app.payment.spasibo.SearchCategoriesRepository

class SearchCategoriesSource(searchCategoriesRepository: SearchCategoriesRepository) : TordeLixQuestion {
    /**
     * Public so SuperGroupsLoader can fetch categories through its owner.
     */
    val searchCategoriesRepository = searchCategoriesRepository
}
