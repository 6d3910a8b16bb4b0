/*
 * Implements LoyaltyRepository over HTTP: both methods use the same user/sber_spasibo_loyalty
 * path, decode SberSpasiboResponse and return its toDetailsModel conversion.
 */
package app.basket.data

import banner.LoyaltyRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import loyalty.SberSpasiboModel

internal class SberSpasiboRepository(
    private val httpClient: HttpClient,
) : LoyaltyRepository {
    override suspend fun postLoyalty(accumulateBonuses: Boolean): SberSpasiboModel? {
        // POST sends accumulateBonuses wrapped in SberSpasiboRequest; the reply is decoded the
        // same way as the GET reply.
        val response = httpClient.post("user/sber_spasibo_loyalty") {
            setBody(
                SberSpasiboRequest(
                    sberSpasiboLoyalty = accumulateBonuses,
                )
            )
        }
        val model = response.body<SberSpasiboResponse>()
        return model.toDetailsModel()
    }

    override suspend fun getLoyalty(): SberSpasiboModel? {
        // GET sends no body and only reads from the same path.
        val response = httpClient.get("user/sber_spasibo_loyalty")
        val model = response.body<SberSpasiboResponse>()
        return model.toDetailsModel()
    }
}
