/*
 * Fetches a banner offer from the repository, caches its raw data and builds a SockBanner state
 * from it. The banner is shown only when the basket amount reaches the offer's minimum and the
 * offered item is not yet in the basket. addBannerToBasket and loadBannerData take the same mutex
 * under a 60 second timeout, so they never overlap. refreshBanner empties the cache and reloads
 * unless the auth store has a pending save.
 */
package app.basket

import auth.AuthStore
import banner.BannerRepository
import banner.SockRawData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import loyalty.BasketInteractor

class SockBannerInteractor(
    private val sockBannerRepository: BannerRepository,
    private val basketInteractor: BasketInteractor,
    private val store: AuthStore,
) : SearchTile {

    /**
     * 60 seconds becomes 60000 ms; a locked operation running longer is cancelled with
     * TimeoutCancellationException.
     */
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(60)

    /**
     * Null means there is no banner to render.
     */
    private val bannerState = MutableStateFlow<SockBanner?>(null)
    val bannerStateReadonly: StateFlow<SockBanner?> = bannerState

    /**
     * After a fetch it holds the fetched minBasketAmount as an Int. It stays -1 until one arrives.
     */
    private val retryCountState = MutableStateFlow(DEFAULT_RETRY_COUNT)
    val retryCountReadonly: StateFlow<Int> = retryCountState

    /**
     * Null makes the next loadBannerData fetch again.
     */
    private val currentBannerState = MutableStateFlow<SockRawData?>(null)

    /**
     * Mutex is not reentrant, so loadBannerData must not be called while this lock is held, or it
     * waits forever.
     */
    private val mutex = Mutex()

    override suspend fun addBannerToBasket() {
        mutex.withLock {
            withTimeout(timeoutMillis) {
                // With nothing cached there is no item to add, and the block ends.
                val itemId = currentBannerState.value?.item ?: return@withTimeout
                // Hide the banner before its item goes to the basket
                while (true) {
                    val banner = bannerState.value
                    val newBanner = banner?.copy(isNeedToShow = false)
                    // The loop retries if another writer changed the state between read and set. A
                    // null banner stays null, because null is compared with null.
                    val updated = bannerState.compareAndSet(banner, newBanner)
                    if (updated) {
                        break
                    }
                }
                // Adds one unit. The following wait suspends until the basket reports an item with
                // this id, bounded by the timeout.
                basketInteractor.addItem(itemId, 1, null, "basket", null, emptyList())
                // Wait until the basket contains the added item
                basketInteractor.basketFlow().first { it?.items?.any { item -> item.itemId == itemId } == true }
            }
        }
    }

    override suspend fun refreshBanner() {
        if (!store.hasPendingSave) {
            // Clearing the cache forces loadBannerData to fetch instead of reusing old data.
            currentBannerState.value = null
            loadBannerData()
        }
    }

    override suspend fun loadBannerData() {
        mutex.withLock {
            withTimeout(timeoutMillis) {
                // The banner data is fetched only when nothing is cached yet
                if (currentBannerState.value == null) {
                    val result = try {
                        sockBannerRepository.fetchBanner()
                    } catch (e: Exception) {
                        // A failed fetch is cached as null, which hides the banner and lets the
                        // next load try again.
                        null
                    }

                    currentBannerState.value = result

                    // Without a minimum, the previous count is kept.
                    currentBannerState.value?.minBasketAmount?.toInt()?.let {
                        retryCountState.value = it
                    }
                }

                val banner = currentBannerState.value
                // Any missing field hides the banner instead of building a partial one.
                if (banner == null || banner.item == null || banner.minBasketAmount == null || banner.bannerData == null) {
                    bannerState.value = null
                    return@withTimeout
                }

                val basket = basketInteractor.basketFlow().first()
                val needToShow: Boolean
                val basketAmount = basket?.amountWithoutDiscount
                val foundItem = basket?.items?.firstOrNull { it.itemId == banner.item }

                // With no basket the amount is -1, so the banner is hidden for any minimum of 0 or
                // more. Amount 900 with minimum 1000 hides it. Amount 1200 with the item absent
                // shows it.
                if ((basketAmount ?: -1) < banner.minBasketAmount!!.toInt()) needToShow =
                    false
                else if (foundItem != null) needToShow = false
                else needToShow = true

                // Missing colors become empty strings before parsing. The button text is the
                // active one only while the item is absent.
                bannerState.value = with(banner.bannerData!!) {
                    SockBanner(
                        id = banner.item!!,
                        title = title,
                        description = description,
                        buttonText = if (foundItem == null) activeButton else inactiveButton,
                        imageUrl = imageUrl,
                        isNeedToShow = needToShow,
                        titleColor = colors?.titleColor.orEmpty().parseColorString(),
                        descriptionColor = colors?.descriptionColor.orEmpty().parseColorString(),
                        backgroundColor = colors?.backgroundColor.orEmpty().parseColorString(),
                        activeButtonColor = colors?.activeButtonColor.orEmpty().parseColorString(),
                        inactiveButtonColor = colors?.inactiveButtonColor.orEmpty().parseColorString(),
                        activeButtonFontColor = colors?.activeButtonFontColor.orEmpty()
                            .parseColorString(),
                        inactiveButtonFontColor = colors?.inactiveButtonFontColor.orEmpty()
                            .parseColorString(),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Published until the first fetch supplies a minimum basket amount.
         */
        private const val DEFAULT_RETRY_COUNT = -1
    }
}
