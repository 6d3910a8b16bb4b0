package app.stories.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of a category's stories (StoriesDto.pages). Colours come as "#RRGGBB" strings;
 * StoriesRepository turns the page into a stories.Story.
 */
@Serializable
@SerialName("ru.veldarex.feature.stories.data.response.StoryDto")
data class StoryDto(
    @SerialName("title")
    val title: String,
    @SerialName("title_color")
    val titleColor: String? = null,
    @SerialName("text")
    val text: String,
    @SerialName("text_color")
    val textColor: String? = null,
    @SerialName("background_image")
    val backgroundImage: String,
    @SerialName("button_text")
    val buttonText: String? = null,
    @SerialName("button_text_color")
    val buttonTextColor: String? = null,
    @SerialName("button_background_color")
    val buttonBackgroundColor: String? = null,
    @SerialName("rules_link")
    val rulesLink: String? = null,
    @SerialName("rules_text")
    val rulesText: String? = null,
    @SerialName("show_close_button")
    val showCloseButton: Boolean = true,
)
