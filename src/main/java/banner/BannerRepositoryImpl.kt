/*
 * Fetches the active promo over HTTP and maps the decoded response into raw banner data.
 */
package banner

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class BannerRepositoryImpl(
    private val httpClient: HttpClient
) : BannerRepository {

    /**
     * Decodes the body as SockResponse, then passes the item id as text (null stays null), the
     * minimum basket amount and the banner data.
     */
    override suspend fun fetchBanner(): SockRawData = httpClient.get(
        "one_ruble_promos/active"
    ).body<SockResponse>().let { SockRawData(it.itemId?.toString(), it.minBasketAmount, it.bannerData) }
}
