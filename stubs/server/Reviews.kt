// The API replacement's store reviews (see ApiServer): while the remote setting `store_review` asks
// for one, `store_reviews` hands out the open review with the seed's texts; `store_reviews/{id}`
// records the answer ("liked", "disliked" with a comment, or "closed") and stops asking.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Reviews(private val server: ApiServer) {

    private val texts = server.seed.getValue("store_review").jsonObject

    /** A review asked for: the answer's status and comment once given. */
    class Review(val id: String) {
        var status: String? = null
        var comment: String? = null
    }

    /** The reviews asked for, in order. */
    val reviews: MutableList<Review> = java.util.Collections.synchronizedList(mutableListOf())

    private val asking get() = server.menu.settings["store_review"]?.jsonPrimitive?.boolean == true

    init {
        server.route("GET store_reviews") {
            if (!asking) throw ApiServer.Failure(404, "No store review is asked for")
            val review = reviews.lastOrNull { it.status == null } ?: Review((reviews.size + 1).toString()).also { reviews += it }
            buildJsonObject {
                put("store_review", buildJsonObject {
                    put("id", review.id)
                    texts.forEach { (key, value) -> put(key, value) }
                })
            }
        }
        server.route("PUT store_reviews/{}") {
            val review = reviews.firstOrNull { it.id == params[0] } ?: throw ApiServer.Failure(404, "No store review: ${params[0]}")
            review.status = body["status"]?.jsonPrimitive?.content ?: throw ApiServer.Failure(400, "status is required")
            review.comment = body["comment"]?.jsonPrimitive?.takeIf { it.isString }?.content
            // Answered: the settings stop asking for a review.
            server.menu.settings["store_review"] = JsonPrimitive(false)
            JsonObject(emptyMap())
        }
    }
}
