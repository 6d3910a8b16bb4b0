/*
 * Fetches super-group content for the configured city over HTTP and maps it into a SuperGroups
 * model, marking groups as night-menu items from the menu's kitchen status. The request runs
 * first, then the menu is loaded, and the mapping uses both; exceptions from either call are not
 * caught here and reach the caller.
 */
package app.payment.spasibo

import app.discovery.SuperGroup
import app.discovery.SuperGroups
import app.discovery.SuperGroupsSource
import app.discovery.mapSuperGroup
import app.model.MenuInteractor
import app.settings2.EventTrigger
import app.combo.ModelMapper.parseColor
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import menu.response.SuperGroupsWrapperDto

class BonusProcessor(
    private val cityCode: String?,
    private val httpClient: HttpClient,
    private val menuInteractor: MenuInteractor,
) : SuperGroupsSource {

    override suspend fun fetchSuperGroups(latitude: Double?, longitude: Double?): SuperGroups? {
        // With no city code configured, nothing is requested and the result is null.
        val cityCode = cityCode ?: return null
        val superGroupsResponse = httpClient.get(cityCode) {
            latitude?.let { parameter("latitude", it) }
            longitude?.let { parameter("longitude", it) }
        }.body<SuperGroupsWrapperDto>().data

        val menu = menuInteractor.loadMenu(flush = false)
        // True only when the menu, its kitchen status and the night flag are all present and the
        // flag is true; any null counts as daytime.
        val isNight = menu?.kitchenStatus?.isNightMenu == true

        // Trigger strings must match exactly, so "Market" maps to null; missing color or group
        // lists become empty persistent lists rather than null.
        return SuperGroups(
            title = superGroupsResponse.title.orEmpty(),
            titleColor = superGroupsResponse.titleColor?.let(::parseColor),
            description = superGroupsResponse.description.orEmpty(),
            triggerEvent = when (superGroupsResponse.eventTrigger) {
                "market" -> EventTrigger.MARKET
                "cold_dishes" -> EventTrigger.COLD_DISH
                else -> null
            },
            backgroundColors = superGroupsResponse.backgroundColors
                ?.map(::parseColor)
                ?.toImmutableList()
                ?: persistentListOf<Int>(),
            groups = superGroupsResponse.groups
                ?.map { mapSuperGroup(it, isNight) }
                ?.toImmutableList()
                ?: persistentListOf<SuperGroup>(),
            noContentImage = superGroupsResponse.noContentImage.orEmpty(),
            noContentDescription = superGroupsResponse.noContentDescription.orEmpty(),
        )
    }
}
