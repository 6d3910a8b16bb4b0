/*
 * Holds stories content: a button text, a close URL, a rules URL, and a background image, text and
 * title for each of three pages. Every property is a non-null String with no default, so each of
 * the twelve snake_case keys must be present when decoding.
 */
package app.stories.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.stories.data.response.MenuStoriesResponse")
// The plugin's serializer, with the keys named below, does what MenuStoriesResponseSerializer did.
public data class MenuStoriesResponse(
    @SerialName("button_text")
    public val buttonText: String,
    @SerialName("close_stories_url")
    public val closeStoriesUrl: String,
    @SerialName("first_page_background_image")
    public val firstPageBackgroundImage: String,
    @SerialName("first_page_text")
    public val firstPageText: String,
    @SerialName("first_page_title")
    public val firstPageTitle: String,
    @SerialName("second_page_background_image")
    public val secondPageBackgroundImage: String,
    @SerialName("second_page_text")
    public val secondPageText: String,
    @SerialName("second_page_title")
    public val secondPageTitle: String,
    @SerialName("third_page_background_image")
    public val thirdPageBackgroundImage: String,
    @SerialName("third_page_text")
    public val thirdPageText: String,
    @SerialName("third_page_title")
    public val thirdPageTitle: String,
    @SerialName("rules_url")
    public val rulesUrl: String,
) {
    /**
     * The serialization plugin adds serializer() to this companion object.
     */
    public companion object
}
