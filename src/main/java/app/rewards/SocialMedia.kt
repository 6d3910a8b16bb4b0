/*
 * A social link with its icon URL and analytics name.
 */
package app.rewards

data class SocialMedia(
    val iconUrl: String,
    val link: String,
    val analyticsName: String,
)
