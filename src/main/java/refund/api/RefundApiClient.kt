/*
 * Fetches and submits order change and refund requests over HTTP and maps the response DTOs into
 * domain objects. Each method builds its path from the order id, awaits the decoded body, and then
 * either converts it or reduces it to a Boolean. When converting, every missing field gets a
 * fallback value. Nothing is cached or shared between calls. Errors from the request or from body
 * decoding are not caught here, so they reach the caller.
 */
package refund.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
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
import refunddata.RefundService

/**
 * Implementation of RefundService using HttpClient
 */
class RefundApiClient(
    private val httpClient: HttpClient
) : RefundService {

    /**
     * A missing balance, id or price reads as 0, missing text as an empty string, and a missing
     * item list as an empty list, so the result holds no nulls.
     */
    override suspend fun getChangeList(orderId: String): ChangeList {
        // GET. The body is then read as the declared DTO type.
        val changeListDto = httpClient.get("change_request/$orderId").body<ChangeListResponseDataDto>()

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

    /**
     * Unlike getChangeList, missing group, item and meta item ids fall back to -1 rather than 0.
     * Prices fall back to 0 and discount flags to false. Missing groups or items give empty lists.
     */
    override suspend fun getAvailableList(orderId: String): AvailableList {
        // GET
        val dto = httpClient.get("change_request/$orderId/available_list").body<AvailableListDto>()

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
        // POST. The body carries its type, so the client serializes the set of item ids.
        val changeResponse = httpClient.post("change_request/$orderId/change") {
            setBody(ChangeBodyDto(selectedItems))
        }.body<ChangeResponseDto>()

        // True only when the response has an order whose id is non-null. The id's value is not
        // checked, so an id of 0 still counts as success.
        return changeResponse.order?.id?.let { true } ?: false
    }

    override suspend fun submitRefund(orderId: String): Boolean {
        // POST
        val refundResponse = httpClient.post("change_request/$orderId/refund").body<RefundResponseDto>()

        // True whenever a user object is present in the response, whatever it contains; a null
        // user gives false.
        return refundResponse.user?.let { true } ?: false
    }
}
