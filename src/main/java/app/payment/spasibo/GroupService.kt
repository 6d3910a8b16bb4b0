package app.payment.spasibo

/**
 * Loads one group of dishes by its API path (implemented by [GroupRepository], which returns an
 * app.discovery.SuperGroup).
 */
interface GroupService {
    suspend fun getGroup(path: String): Any
}
