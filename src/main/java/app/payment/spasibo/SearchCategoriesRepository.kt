package app.payment.spasibo

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import app.discovery.GroupedSearchCategories
import app.discovery.SearchCategory
import app.discovery.SearchCategoryBadge
import menu.response.SearchCategoriesResponse
import ui.color.parseColor

class SearchCategoriesRepository(
    private val httpClient: HttpClient
) : SearchCategoriesSource {

    /**
     * Request or decoding failures propagate; no partial list is returned.
     */
    override suspend fun fetchSearchCategories(): List<GroupedSearchCategories> {
        val response: HttpResponse = httpClient.get("search/categories")

        val dto = response.body<SearchCategoriesResponse>()

        // One GroupedSearchCategories per supergroup, in response order. Missing strings become
        // empty and missing badges an empty collection. An absent badge colour becomes -1. An
        // absent opened flag means collapsed, and an absent showTitle means the title is shown.
        return dto.supergroups.map { group ->
            GroupedSearchCategories(
                categories = com.bumptech.glide.d_2.R1(group.groups.map { category ->
                    SearchCategory(
                        image = category.image.orEmpty(),
                        title = category.title.orEmpty(),
                        source = category.source.orEmpty(),
                        badges = category.badges?.let { badges ->
                            com.bumptech.glide.d_2.R1(badges.map { badge ->
                                SearchCategoryBadge(
                                    text = badge.text.orEmpty(),
                                    backgroundColor = badge.backgroundColor?.parseColor() ?: -1,
                                    textColor = badge.textColor?.parseColor() ?: -1
                                )
                            })
                        } ?: com.bumptech.glide.d_2.B1(*emptyArray<SearchCategoryBadge>())
                    )
                }),
                title = group.title.orEmpty(),
                show = group.opened ?: false,
                showTitle = group.showTitle ?: true
            )
        }
    }
}
