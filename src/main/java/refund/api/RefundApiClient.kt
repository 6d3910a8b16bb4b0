package refund.api

import cb.a_2
import cf.c_2
import helpers.HashCombiner
import kotlin.reflect.typeOf
import pf.k_2
import refunddomain.AvailableList
import refunddomain.AvailableListGroup
import refunddomain.AvailableListItem
import refunddomain.ChangeList
import refunddomain.ChangeResponseItem
import refund.data.models.AvailableListDto
import refund.data.models.ChangeBodyDto
import refund.data.models.ChangeListResponseDataDto
import refund.data.models.ChangeResponseDto
import refund.data.models.RefundResponseDto
import refundservice.RefundService
import app.dispatch2.t_2
import sf.e_2
import xh.f0_2

/**
 * Implementation of RefundService using HttpClient
 */
class RefundApiClient(
    private val httpClient: c_2
) : RefundService {

    override suspend fun getChangeList(orderId: String): ChangeList {
        val request = HashCombiner.r("change_request/$orderId")
        // GET
        request.d(t_2.b)
        // Runs the request. The body is then read as the declared DTO type and cast to it.
        val response = k_2(request, httpClient).b()

        val call = response.c0()
        val responseType = typeOf<ChangeListResponseDataDto>()
        val changeListDto = call.a(
            a_2.m0(f0_2.e(responseType), ChangeListResponseDataDto::class, responseType)
        ) as ChangeListResponseDataDto

        // Null fields fall back to 0 or an empty string, and a missing item list becomes empty, so
        // callers never see nulls.
        return ChangeList(
            balance = changeListDto.available ?: 0,
            items = changeListDto.items?.map { item ->
                ChangeResponseItem(
                    id = item.id ?: 0,
                    itemId = item.metaItemId ?: 0,
                    name = item.title ?: "",
                    price = item.price?.toInt() ?: 0,
                    image = item.image ?: ""
                )
            } ?: emptyList()
        )
    }

    override suspend fun getAvailableList(orderId: String): AvailableList {
        val request = HashCombiner.r("change_request/$orderId/available_list")
        // GET
        request.d(t_2.b)
        val response = k_2(request, httpClient).b()

        val call = response.c0()
        val responseType = typeOf<AvailableListDto>()
        val dto = call.a(
            a_2.m0(f0_2.e(responseType), AvailableListDto::class, responseType)
        ) as AvailableListDto

        // Missing group and item ids become -1 here, while getChangeList uses 0. Missing prices
        // become 0 and missing flags become false.
        return AvailableList(
            groups = dto.groups?.map { grp ->
                AvailableListGroup(
                    id = grp.id ?: -1,
                    title = grp.title ?: "",
                    items = grp.items?.map {
                        AvailableListItem(
                            discount = it.discount ?: false,
                            fullPrice = it.fullPrice ?: 0,
                            itemId = it.itemId ?: -1,
                            metaItemId = it.metaItemId ?: -1,
                            price = it.price ?: 0,
                            silentDiscount = it.silentDiscount ?: false
                        )
                    } ?: emptyList()
                )
            } ?: emptyList()
        )
    }

    override suspend fun sendChangeRequest(orderId: String, selectedItems: Set<Int>): Boolean {
        val request = HashCombiner.r("change_request/$orderId/change")
        val body: Any = ChangeBodyDto(selectedItems)
        // Ready-made content goes as is; other bodies carry their type for serialization
        if (body is e_2) {
            request.d = body
            request.c(null)
        } else {
            request.d = body
            val bodyType = typeOf<ChangeBodyDto>()
            // Passes the body's class and full Kotlin type so the client can serialize the set of
            // item ids.
            HashCombiner.t(ChangeBodyDto::class.java, f0_2.e(bodyType), bodyType, request)
        }
        // POST
        request.d(t_2.c)
        val response = k_2(request, httpClient).b()

        val call = response.c0()
        val responseType = typeOf<ChangeResponseDto>()
        val changeResponse = call.a(
            a_2.m0(f0_2.e(responseType), ChangeResponseDto::class, responseType)
        ) as ChangeResponseDto

        // Returns true only when the response has an order id. The id's value is not checked.
        return changeResponse.order?.id?.let { true } ?: false
    }

    override suspend fun submitRefund(orderId: String): Boolean {
        val request = HashCombiner.r("change_request/$orderId/refund")
        // POST
        request.d(t_2.c)
        val response = k_2(request, httpClient).b()

        val call = response.c0()
        val responseType = typeOf<RefundResponseDto>()
        val refundResponse = call.a(
            a_2.m0(f0_2.e(responseType), RefundResponseDto::class, responseType)
        ) as RefundResponseDto

        // Returns true whenever the response has a user object. Its contents are not checked.
        return refundResponse.user?.let { true } ?: false
    }
}
