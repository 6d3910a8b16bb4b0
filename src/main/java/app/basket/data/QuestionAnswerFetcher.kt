/*
 * Downloads a question-and-answer payload, decodes it as QuestionAnswerDto and rebuilds it as a
 * QuestionAnswer whose table lists are immutable and default to empty when missing.
 */
package app.basket.data

import app.navigation.QuestionAnswer
import app.navigation.QuestionTable
import banner.QuestionAnswerSource
import basket.QuestionAnswerDto
import basket.QuestionTableDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal class QuestionAnswerFetcher(
    private val httpClient: HttpClient,
) : QuestionAnswerSource {
    override suspend fun fetchQuestionAnswer(url: String): QuestionAnswer {
        val processedResponse = httpClient.get(url)
        val dto = processedResponse.body<QuestionAnswerDto>()
        // A missing table is replaced by a default-constructed QuestionTableDto so the null checks
        // below handle both cases alike.
        val questionTable = dto.table ?: QuestionTableDto()
        // Body [[a,b],[c]] becomes two immutable rows of sizes 2 and 1.
        val cells = questionTable.body?.map { it.toImmutableList() }?.toImmutableList()
            ?: persistentListOf()
        val rows = questionTable.header?.toImmutableList() ?: persistentListOf()
        val table = QuestionTable(cells, rows)
        return QuestionAnswer(
            description = dto.description,
            image = dto.image,
            table = table,
            title = dto.title,
        )
    }
}
