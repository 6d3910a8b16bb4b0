package app.stories

/**
 * What the new-user stories screen tells its view model (open: the tap on the right half,
 * stories.StoryPageEvent, lives in the stories package).
 */
interface NewUserStoriesAction

/** The ways the stories get closed; OnboardingTracker logs which one. */
sealed interface OnboardingAction : NewUserStoriesAction

/** The skip (close) button. */
object StoriesAction : OnboardingAction

/** The button on the last page. */
object ButtonAction : OnboardingAction

/** A swipe past the last page. */
object SwipeAction : OnboardingAction

/** The progress moved on to the next page. */
object StoryTitleText : NewUserStoriesAction

/** A tap on the left of the page went back one page. */
object StoryPageBack : NewUserStoriesAction
