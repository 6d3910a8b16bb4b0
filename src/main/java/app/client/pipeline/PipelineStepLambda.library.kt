package app.client.pipeline

import calls.RemoteCall
import com.google.android.gms.internal.measurement.o0
import app.core.AppServices
import http.DefaultTypes
import io.ktor.http.HttpMessageBuilder as MessageBuilder
import httpclient.RequestBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.utils.io.jvm.javaio.h_2
import io.ktor.utils.io.ByteReadChannel as p_2
import java.io.InputStream
import app.ui.menu.Providers
import app.http.plugins.ByteArrayContent
import app.http.plugins.DefaultTransformers
import app.http.plugins.ProgressListenerKeys
import plugins.StreamContent
import plugins.WrappedInputStream
import progress.ProgressContent
import replies.Reply
import replies.TypedBody
import stage.StepContext
import wrapping.ReplacedCall

// Library copies moved out of the R8-merged app/client/pipeline/PipelineStepLambda.kt, unchanged:
// kinds 1-4 and processBody are ktor-client's default-transformers steps (a raw request body
// turned into outgoing content, an InputStream response body) and its body-progress steps
// (upload and download listeners); ktor-client-core holds them. Not compiled (build-excluded.txt).
class PipelineStepLambda(private val stepId: Int) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (stepId) {
            1, 3 -> processBody(first as StepContext, second)
            2 -> {
                val request = first as StepContext
                val response = second as Reply

                // With no download listener the response passes through untouched.
                val listener = response.call().request().attributes()
                    .get(ProgressListenerKeys.downloadKey) as Function3<*, *, *, *>?
                    ?: return Unit

                val wrapped = Providers.trackProgress(
                    response.body(),
                    response.coroutineContext,
                    o0.j(response),
                    listener
                )

                val call = response.call()
                request.proceed(ReplacedCall(call.client, wrapped, call).response())
                Unit
            }
            4 -> {
                val request = first as StepContext
                val container = second as TypedBody

                val type = container.type
                val payload = container.body

                // Only p_2 payloads are rewrapped; any other body is left for later steps.
                if (payload !is p_2) return Unit

                // The stream is rebuilt only when an InputStream is asked for; the call's job, or
                // null, goes with it.
                if (type.kClass == InputStream::class) {
                    val job = (request.context as RemoteCall).coroutineContext[AppServices.visibilityErrorHandler] as Task?
                    val raw = h_2(payload, job)
                    val stream = WrappedInputStream(raw, request)
                    request.proceed(TypedBody(type, stream))
                }
                Unit
            }
        }
    }

    suspend fun processBody(left: StepContext, body: Any?): Any? {
        // Step 1 wraps outgoing content to report upload progress; with no listener it does
        // nothing.
        if (stepId == 1) {
            val listener = (left.context as RequestBuilder).attributes
                .get(ProgressListenerKeys.uploadKey) as Function3<*, *, *, *>?
                ?: return Unit
            val content = body as OutgoingContent
            val job = (left.context as RequestBuilder).executionContext
            left.proceed(ProgressContent(content, job, listener))
            return Unit
        }

        // Step 3 turns a raw body into outgoing content.
        val builder = left.context as RequestBuilder
        val headers = builder.headers
        // Accept is only added when missing, so a caller's own value is kept.
        if (headers.get("Accept") == null) {
            builder.headers.append("Accept", "*/*")
        }

        val contentType = o0.k(left.context as MessageBuilder)

        val transformed = when (body) {
            is String -> TextContent(body, contentType ?: DefaultTypes.TEXT)
            is ByteArray -> ByteArrayContent(contentType, body)
            is p_2 -> StreamContent(left, contentType, body)
            is OutgoingContent -> body
            else -> {
                if (body is InputStream) StreamContent(builder, contentType, body)
                else null
            }
        }

        // Null, or a result without a content type, is not passed on; the old Content-Type header
        // is removed so only the type the content carries remains.
        if (transformed?.contentType != null) {
            builder.headers.byName.remove("Content-Type")
            DefaultTransformers.logger.trace(
                "Transformed with default transformers request body for ${builder.url} from ${body!!::class}"
            )
            left.proceed(transformed)
        }
        return Unit
    }
}
