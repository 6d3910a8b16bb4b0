/*
 * Implements the company discounts repository with Ktor. Each call builds a request for a relative
 * path and executes it with the injected client. The DiscountsListDto body is decoded, and its
 * companyDiscounts entries are mapped to CompanyDiscount values.
 */
package kitchen.flow

import companydiscounts.CompanyDiscountsRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import payment.dto.DiscountsListDto
import payment.models.CompanyDiscount

internal class DiscountsApiClient(private val httpClient: HttpClient) : CompanyDiscountsRepository {

    override suspend fun loadCompanyDiscounts(): List<CompanyDiscount> {
        val request = HttpRequestBuilder().apply {
            url("company_discounts")
            method = HttpMethod.Get
        }
        // A missing companyDiscounts list becomes an empty list, so this method never returns
        // null.
        return HttpStatement(request, httpClient)
            .execute()
            .body<DiscountsListDto>()
            .companyDiscounts
            ?.map { it.toCompanyDiscount() } ?: emptyList()
    }

    /**
     * Sends the selection flag as an is_selected query parameter on a PUT. Unlike loading, a
     * missing list is returned here as null.
     */
    override suspend fun applyCompanyDiscount(
        id: String,
        isSelected: Boolean
    ): List<CompanyDiscount>? =
        HttpStatement(
            HttpRequestBuilder()
                .apply {
                    url("company_discounts/$id/apply")
                    parameter("is_selected", isSelected)
                    method = HttpMethod.Put
                },
            httpClient
        )
            .execute()
            .body<DiscountsListDto>()
            .companyDiscounts
            ?.map { it.toCompanyDiscount() }
}
