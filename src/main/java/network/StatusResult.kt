package network

import io.ktor.http.HttpStatusCode

/**
 * The result of a call whose body is ignored: true for a 2xx status.
 */
fun HttpStatusCode.toResult(): Boolean = mapStatus(this)
