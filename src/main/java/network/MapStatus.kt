package network

import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * The result of a call whose body is ignored: true for a 2xx status.
 */
fun mapStatus(status: HttpStatusCode): Boolean = status.isSuccess()
