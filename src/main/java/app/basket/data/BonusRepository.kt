package app.basket.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import mappers.toDomain
import banner.BonusSource

/**
 * Коннектор бонусов. Применяет/отключает применение бонусов через `user/accumulate_bonuses`.
 */
class BonusRepository(
    private val httpClient: HttpClient
) : BonusSource {

    /**
     * Same path as accumulateAllBonuses; only the PUT method and the body tell the two apart.
     */
    override suspend fun accumulateBonuses(useBonuses: Boolean) =
        httpClient.request("user/accumulate_bonuses") {
            setBody(AccumulateBonusesRequest(accumulateBonuses = useBonuses))
            method = HttpMethod.Put
        }
            .call
            .body<AccumulateBonusesResponse>()
            .toDomain()

    /**
     * GET with no body on the same path.
     */
    override suspend fun accumulateAllBonuses() =
        httpClient
            .request("user/accumulate_bonuses") {
                method = HttpMethod.Get
            }
            .call
            .body<AccumulateBonusesResponse>()
            .toDomain()
}
