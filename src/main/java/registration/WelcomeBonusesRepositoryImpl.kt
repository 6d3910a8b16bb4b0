package registration

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post

/**
 * Reads and applies the welcome bonus through the API. Both replies carry the bonus amount.
 */
class WelcomeBonusesRepositoryImpl(
    private val httpClient: HttpClient,
) : WelcomeBonusesRepository {

    /**
     * Applies the welcome bonus to the current user and returns the credited amount.
     */
    suspend fun applyWelcomeBonus(): Int? =
        httpClient.post("users/me/welcome_bonuses").body<RegistrationWelcomeResponse>().amount

    /**
     * Returns the amount a new user gets as a welcome bonus.
     */
    suspend fun loadBonusLimit(): Int =
        httpClient.get("users/me/welcome_bonuses").body<RegistrationWelcomeResponse>().amount
}
