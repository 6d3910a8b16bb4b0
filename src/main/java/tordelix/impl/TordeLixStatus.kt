package tordelix.impl

import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * Whether the server took the fake door's answer.
 */
fun TordeLixContext.handleStatus(status: HttpStatusCode): Boolean = status.isSuccess()
