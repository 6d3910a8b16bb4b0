package app.map

import app.address.GeoPoint
import app.address.Kitchen
import app.map.response.KitchenResponse
import com.bumptech.glide.d_2
import httpclient.http.HttpMethod
import io.ktor.client.statement.HttpStatement as RequestExecutor
import requests.RequestFactory
import typeinfo.TypeInfoFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class KitchenListFetcher(
    private val repository: KitchenRepository
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetch(): List<Kitchen> {
        val client = repository.httpClient
        val builder = RequestFactory.forPath("kitchens")
        builder.method = HttpMethod.GET
        val response = RequestExecutor(builder, client).execute()
        val call = response.call
        val type = typeOf<List<KitchenResponse>>()
        // A null body makes this cast throw. The element type is not checked when the cast runs.
        val kitchens = (call.bodyNullable(TypeInfoFactory.create(type.javaType, List::class, type)) as List<KitchenResponse>)
            .map { kitchen ->
                val points = kitchen.tags.map { point ->
                    GeoPoint(point.latitude, point.longitude)
                }
                Kitchen(
                    id = kitchen.sku,
                    open = kitchen.visible,
                    points = d_2.R1(points)
                )
            }

        // The repository cache is filled here, so later loadKitchens calls skip the request.
        repository.cachedKitchens = kitchens
        return kitchens
    }
}
