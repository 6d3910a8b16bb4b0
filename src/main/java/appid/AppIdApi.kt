package appid

/**
 * The application id (package name) the app runs under.
 */
interface AppIdApi {
    val name: String
}
