/*
 * Loads promos through loadPromos, maps each received record into a Promo and keeps the list in
 * memory for later calls. loadItems checks the cache, then takes a mutex and checks again, so
 * callers that arrive together share one load, which runs on the io dispatcher. removePromo builds
 * on loadItems and replaces the cache with the filtered list. mapItems turns raw string fields
 * into enums and colour ints, with parseColor producing opaque ARGB values.
 */
package app.items

import scope.CoroutineDispatchers
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import promo.BasketKind
import promo.ButtonSize
import promo.ButtonType
import promo.Promo
import io.ktor.client.HttpClient

class ItemRepository(
    val httpClient: HttpClient,
    val dispatchers: CoroutineDispatchers,
) : MarketingRepository {

    /**
     * Serialises cache fills so only one load runs at a time; reads of a filled cache bypass it.
     */
    private val mutex = Mutex()
    override var cachedItems: List<Promo>? = null

    override suspend fun loadItems(): List<Promo>? {
        // Fast path without locking once the list is cached.
        cachedItems?.let { return it }
        return mutex.withLock {
            // Checked again under the lock because another caller may have filled the cache while
            // this one waited.
            cachedItems?.let { return@withLock it }
            withContext(dispatchers.io) {
                // A null result from loadPromos leaves the cache null, so the next call tries
                // again; a non-null list is mapped and then cached.
                loadPromos(this@ItemRepository)?.let { mapItems(it) }.also { cachedItems = it }
            }
        }
    }

    /**
     * Drops the promo with this id from the cached promos (loading them first when none are
     * cached) and returns the promos that are left.
     */
    suspend fun removePromo(promoId: String): List<Promo> {
        // If loading yields null, the filter runs on an empty list, so the cache becomes empty and
        // later loadItems calls return it without loading.
        val remaining = (loadItems() ?: emptyList()).filter { it.id != promoId }
        cachedItems = remaining
        return remaining
    }

    internal fun mapItems(source: List<Receipt>): List<Promo> {
        return source.map { item ->
            val id = item.count.toString()
            val type = item.name
            val content = item.parent
            // Colour lists drop entries that fail to parse instead of dropping the promo; a null
            // list stays null rather than becoming empty.
            val idsColor = content.ids?.let { ids -> ids.mapNotNull { parseColor(it) }.toImmutableList() }
            val title = content.title
            val tagsColor = content.tags?.let { tags -> tags.mapNotNull { parseColor(it) }.toImmutableList() }
            val subtitle = content.subtitle
            val backgroundImageColor = parseColor(content.imageUrl)
            val backgroundColor = parseColor(content.color)
            val buttonTextColor = parseColor(content.label)
            val markText = content.code
            val footerColor = content.footer
            val buttonAction = content.link
            // Both "link_without_button" and "without_button" map to WITHOUT_BUTTON; any other
            // value falls back to LINK.
            val buttonType = when (buttonAction) {
                "link_without_button" -> ButtonType.WITHOUT_BUTTON
                "without_button" -> ButtonType.WITHOUT_BUTTON
                "field" -> ButtonType.CLIPBOARD
                "without_cross" -> ButtonType.WITHOUT_CROSS
                "without_cross_button" -> ButtonType.WITHOUT_CROSS_BUTTON
                else -> ButtonType.LINK
            }
            val buttonTextColorColor = parseColor(content.caption)
            val buttonTextColor2 = content.options?.let { options -> options.mapNotNull { parseColor(it) }.toImmutableList() }
            // Missing children count as an empty list, and unrecognised place names are dropped.
            val showToProductId = (item.children ?: emptyList()).mapNotNull {
                when (it) {
                    "basket" -> BasketKind.BASKET
                    "profile" -> BasketKind.PROFILE
                    "menu" -> BasketKind.MENU
                    "active_order" -> BasketKind.ACTIVE_ORDER
                    else -> null
                }
            }.toImmutableList()
            // The key "standart" maps to STANDARD, as does any unknown value.
            val selectedItemsSize = when (item.type) {
                "slider_l" -> ButtonSize.SLIDER_L
                "slider_m" -> ButtonSize.SLIDER_M
                "mini" -> ButtonSize.MINI
                "standart" -> ButtonSize.STANDARD
                else -> ButtonSize.STANDARD
            }
            // A missing enabled flag is treated as false.
            val enableSending = content.enabled ?: false
            Promo(id, type, markText, buttonTextColor2, footerColor, buttonTextColorColor, idsColor, title, subtitle, tagsColor, backgroundImageColor, backgroundColor, buttonTextColor, buttonType, showToProductId, selectedItemsSize, enableSending)
        }
    }

    companion object {
        // Decodes a numeric colour string and forces a fully opaque alpha; null when absent or malformed
        fun parseColor(value: String?): Int? = value?.let {
            try {
                // Integer.decode reads decimal, 0x or # hex, and leading-zero octal. For example,
                // "#1A2B3C" decodes to 0x1A2B3C, and the OR gives 0xFF1A2B3C. "#FF1A2B3C" exceeds
                // the Int range, so decode throws and the result is null.
                Integer.decode(it) or 0xff000000.toInt()
            } catch (e: Exception) {
                null
            }
        }
    }
}
