// The API replacement's stories (see ApiServer): a category's pages from the seed ("stories"), and
// the close URL each answer hands out, which records that the stories were closed.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Stories(private val server: ApiServer) {

    /** The seed's stories by category: whether the progress bar shows, and the pages. */
    private val categories: MutableMap<String, JsonObject> =
        server.seed["stories"]?.jsonObject.orEmpty().mapValues { it.value.jsonObject }.toMutableMap()

    /** The categories asked for, in order ("" for the menu's stories, asked without one). */
    val asked: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The categories whose stories were closed, in order, as their close URL reported it. */
    val closed: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Takes a category's stories off the API, as an operator would: asking for them then fails. */
    fun withdraw(category: String) {
        categories.remove(category)
    }

    init {
        server.route("GET stories") {
            val category = query["category"].orEmpty()
            asked += category
            if (category.isEmpty()) menuStories() else categoryStories(category)
        }
        server.route("POST stories/{}/closed") {
            val category = params[0]
            if (category !in categories) throw ApiServer.Failure(404, "No stories: $category")
            closed += category
            JsonObject(emptyMap())
        }
    }

    private fun closeUrl(category: String) = "${server.baseUrl}stories/$category/closed"

    private fun pages(category: String) = categories.getValue(category).getValue("pages").jsonArray.map { it.jsonObject }

    /** A category's stories (StoriesDto): the close URL, the progress bar flag and the pages. */
    private fun categoryStories(category: String): JsonObject {
        val stories = categories[category] ?: throw ApiServer.Failure(404, "No stories: $category")
        return buildJsonObject {
            put("close_stories_url", closeUrl(category))
            stories["show_progress_bar"]?.let { put("show_progress_bar", it) }
            put("pages", JsonArray(pages(category)))
        }
    }

    /**
     * The menu's stories (MenuStoriesResponse), asked without a category: the first three pages of
     * the seed's first category, the third one's button and rules link.
     */
    private fun menuStories(): JsonObject {
        val category = categories.keys.firstOrNull() ?: throw ApiServer.Failure(404, "No stories")
        val pages = pages(category)
        if (pages.size < 3) throw ApiServer.Failure(404, "No stories")
        fun text(page: JsonObject, key: String) = page[key]?.jsonPrimitive?.content.orEmpty()
        return buildJsonObject {
            put("button_text", text(pages[2], "button_text"))
            put("close_stories_url", closeUrl(category))
            listOf("first", "second", "third").forEachIndexed { index, ordinal ->
                put("${ordinal}_page_background_image", text(pages[index], "background_image"))
                put("${ordinal}_page_text", text(pages[index], "text"))
                put("${ordinal}_page_title", text(pages[index], "title"))
            }
            put("rules_url", text(pages[2], "rules_link"))
        }
    }
}
