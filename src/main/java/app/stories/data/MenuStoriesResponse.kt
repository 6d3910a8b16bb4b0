package app.stories.data

import kotlinx.serialization.Serializable as j_2

/**
 * Serialized by MenuStoriesResponseSerializer, which uses the snake_case keys in this same order
 * and requires every one of them.
 */
@j_2(with = MenuStoriesResponseSerializer::class)
public data class MenuStoriesResponse(
    public val buttonText: String,
    public val closeStoriesUrl: String,
    public val firstPageBackgroundImage: String,
    public val firstPageText: String,
    public val firstPageTitle: String,
    public val secondPageBackgroundImage: String,
    public val secondPageText: String,
    public val secondPageTitle: String,
    public val thirdPageBackgroundImage: String,
    public val thirdPageText: String,
    public val thirdPageTitle: String,
    public val rulesUrl: String,
) {
    public companion object
}
