package app.ui.menu

// Library copies moved out of the R8-merged piece ScreenComponents.2.kt: okio's source() extensions over its InputStreamSource and SocketAsyncTimeout (public equivalent: okio.source()).

import streams.InputStreamSource
import streams.SocketAsyncTimeout

/**
 * Timeout.NONE carries no deadline and ignores any set on it, so reads from this file source are
 * never timed out.
 */
fun File.source(): InputStreamSource = InputStreamSource(FileInputStream(this), Timeout.NONE)
/**
 * A fresh Timeout starts with no deadline, but callers can set one on the returned source.
 */
fun InputStream.source(): InputStreamSource = InputStreamSource(this, Timeout())
@Throws(IOException::class)
fun Socket.source(): Source {
    val timeout: AsyncTimeout = SocketAsyncTimeout(this)
    val inputStream = getInputStream()
    // The same timeout both wraps the returned source and is given to the inner stream source, so
    // deadlines set on the returned source govern the socket reads.
    return timeout.source(InputStreamSource(inputStream, timeout))
}
