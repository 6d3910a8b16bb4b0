package feedback

import ads.advertising.PinsEndpoints
import app.feedback.serialization.NegativeFeedbackAnswerDto
import app.feedback.serialization.NegativePointsResponseDto
import hr.DislikeRepositoryPort
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class NegativePointsRepository(
    private val httpClient: cf.c_2,
) : DislikeRepositoryPort {
    /**
     * Opt-in is needed because KType.javaType is still marked experimental in the standard
     * library.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun submitAnswer(
        questionId: String,
        answerId: String,
        reasons: List<String>,
        comment: String,
    ): List<String> {
        val request = PinsEndpoints.newRequest("questions/$questionId/answers/$answerId")
        val body = NegativeFeedbackAnswerDto(
            reasons = reasons,
            comment = comment
        )
        request.d = body
        // The body is serialized according to its declared type
        val bodyType = typeOf<NegativeFeedbackAnswerDto>()
        PinsEndpoints.setBodyType(NegativeFeedbackAnswerDto::class.java, bodyType.javaType, bodyType, request)
        request.d(rf.t_2.d)
        val response = pf.k_2(request, httpClient).b()
        val responseType = typeOf<NegativePointsResponseDto>()
        // The response is decoded by its declared type; the cast throws ClassCastException if the
        // decoded value is any other type.
        val dto = response.c0().a(
            cb.a_2.m0(responseType.javaType, NegativePointsResponseDto::class, responseType)
        ) as NegativePointsResponseDto
        // Only the points list reaches the caller.
        return dto.points
    }

}
