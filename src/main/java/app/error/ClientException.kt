package app.error

import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent as Content

class ClientException : IllegalStateException {

    companion object {

        /**
         * Default exception code.
         */
        const val DEFAULT_CODE = 0

        private const val ERROR_DELIVERING_EXCEPTION = "The exception could not be delivered to the " +
                "consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. " +
                "Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | "

        private const val ERROR_MISSING_CACHE_ENTRY = "The entry for url: %s was removed from cache"

        private const val FAILED_WRITE_BODY = "Failed to write body: %s"

        private const val FAIL_PARSE_URL = "Fail to parse url: %s"
    }

    /**
     * Creates a simple reason instance that wraps a detail message.
     * @param detailMessage the detail message
     */
    constructor(detailMessage: String, code: Int) : super(detailMessage)

    /**
     * Creates a reason instance that wraps a detail message and a cause.
     * Code 4 marks the detail message as a url that could not be parsed.
     */
    constructor(detailMessage: String, code: Int, exception: Throwable) : super(
            when (code) {
                // Code 4 treats the detail message as the url, so "x" becomes "Fail to parse url:
                // x"; any other code keeps the message as given.
                4 -> FAIL_PARSE_URL.format(detailMessage)
                else -> detailMessage
            },
            exception)

    /**
     * Creates a reason instance that allows a formatted detail message.
     * @param detailMessage the detail message
     */
    constructor(detailMessage: String, vararg args: Any?) : super(detailMessage.format(*args))

    /**
     * The fixed delivery text is followed by the cause's toString(), and the cause is kept for its
     * stack trace.
     */
    constructor(e: Throwable) : super(ERROR_DELIVERING_EXCEPTION.plus(e), e)

    /**
     * Only the content's runtime class goes into the message, never its data.
     */
    constructor(content: Content) : super(FAILED_WRITE_BODY.format(content::class))

    constructor(requestUrl: Url) : super(ERROR_MISSING_CACHE_ENTRY.format(requestUrl))
}
