/*
 * Loads kitchens with a GET to the relative path kitchens on the repository's client, converts
 * each ProductDetails into a Kitchen, and stores the list in the repository before returning it.
 * Exceptions are not caught here; KitchenRepository.loadKitchens runs this on its io dispatcher
 * and handles them.
 */
package app.map

import app.address.GeoPoint
import app.address.Kitchen
import app.remote.dto.ProductDetails
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.client.statement.HttpStatement as RequestExecutor
import io.ktor.util.reflect.typeInfoImpl
import kotlinx.collections.immutable.toImmutableList
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class KitchenListFetcher(
    private val repository: KitchenRepository
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetch(): List<Kitchen> {
        val client = repository.httpClient
        val builder = HttpRequestBuilder().apply { url("kitchens") }
        builder.method = HttpMethod.Get
        val response = RequestExecutor(builder, client).execute()
        val call = response.call
        val type = typeOf<List<ProductDetails>>()
        // Each entry maps sku to name and visible to isActive, and its tags are read as remote
        // GeoPoints and copied into app.address GeoPoints for areaPoints.
        val kitchens = (call.bodyNullable(typeInfoImpl(type.javaType, List::class, type)) as List<ProductDetails>)
            .map { kitchen ->
                val points = (kitchen.tags as List<app.remote.dto.GeoPoint>).map { point ->
                    GeoPoint(point.latitude, point.longitude)
                }
                Kitchen(
                    name = kitchen.sku,
                    isActive = kitchen.visible,
                    areaPoints = points.toImmutableList()
                )
            }

        // Writing the cache here is what lets later loadKitchens calls skip the network.
        repository.cachedKitchens = kitchens
        return kitchens
    }
}
