package app.items

import promo.Promo

/**
 * Source of the marketing promos. [loadItems] returns the cached list or loads it; setting
 * [cachedItems] to null makes the next [loadItems] call load the promos again.
 */
interface MarketingRepository {
    var cachedItems: List<Promo>?

    suspend fun loadItems(): List<Promo>?
}
