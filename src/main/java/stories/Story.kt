/*
 * One story page: title, body text, background image, an optional button, optional rules link and
 * text, an optional button color, and a close-button flag.
 */
package stories

data class Story(
    val title: StoryTextParams,
    val text: StoryTextParams,
    val backgroundImage: String,
    val buttonText: StoryTextParams?,
    val rulesLink: String?,
    val rulesText: StoryTextParams?,
    val buttonBackgroundColor: Int?,
    val showCloseButton: Boolean
) {
    /**
     * The short form leaves rulesText and buttonBackgroundColor null and shows the close button.
     */
    constructor(
        title: StoryTextParams,
        text: StoryTextParams,
        backgroundImage: String,
        buttonText: StoryTextParams?,
        rulesLink: String?
    ) : this(title, text, backgroundImage, buttonText, rulesLink, null, null, true)
}
