/*
 * Fetches a group from a caller-given path, then loads the menu to learn whether the kitchen is in
 * night-menu mode, and passes both to mapSuperGroup.
 */
package app.payment.spasibo

import app.discovery.mapSuperGroup
import app.menu.MenuFetcher
import app.model.MenuInteractor
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import menu.response.GroupDto

class GroupRepository(
    private val httpClient: HttpClient,
    private val menuInteractor: MenuInteractor
) : GroupService {

    override suspend fun getGroup(path: String): Any {
        val response: HttpResponse = httpClient.get(path)

        val dto: GroupDto = response.body()

        val catalog = (menuInteractor as MenuFetcher).loadMenu(false)
        // The flag is true only when the menu and its kitchen status exist and report night menu;
        // a null at either level gives false.
        return mapSuperGroup(dto, catalog?.kitchenStatus?.isNightMenu == true)
    }
}
