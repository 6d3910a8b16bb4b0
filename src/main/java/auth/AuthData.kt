/*
 * Holds a user's id and access token as one value.
 */
package auth

data class AuthData(
    val userId: String,
    val accessToken: String
)
