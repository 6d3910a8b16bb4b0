/*
 * Fetches search categories from search/categories and turns each supergroup into a
 * GroupedSearchCategories whose categories form an immutable list. Missing text fields become
 * empty strings and missing badge lists become an empty persistent list, so the UI never sees
 * nulls there.
 */
package app.payment.spasibo

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import app.discovery.GroupedSearchCategories
import app.discovery.SearchCategory
import app.discovery.SearchCategoryBadge
import menu.response.SearchCategoriesResponse
import androidx.core.graphics.toColorInt
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class SearchCategoriesRepository(
    private val httpClient: HttpClient
) : SearchCategoriesSource {

    override suspend fun fetchSearchCategories(): List<GroupedSearchCategories> {
        val response: HttpResponse = httpClient.get("search/categories")

        val dto = response.body<SearchCategoriesResponse>()

        // The result has one entry per supergroup and one item per group, both kept in server
        // order.
        return dto.supergroups.map { group ->
            GroupedSearchCategories(
                items = group.groups.map { category ->
                    SearchCategory(
                        image = category.image.orEmpty(),
                        title = category.title.orEmpty(),
                        source = category.source.orEmpty(),
                        badges = category.badges?.let { badges ->
                            badges.map { badge ->
                                SearchCategoryBadge(
                                    text = badge.text.orEmpty(),
                                    backgroundColor = badge.backgroundColor?.toColorInt() ?: -1,
                                    textColor = badge.textColor?.toColorInt() ?: -1
                                )
                            }.toImmutableList()
                        } ?: persistentListOf<SearchCategoryBadge>()
                    )
                }.toImmutableList(),
                title = group.title.orEmpty(),
                expanded = group.opened ?: false,
                titleVisibility = group.showTitle ?: true
            )
        }
    }
}
