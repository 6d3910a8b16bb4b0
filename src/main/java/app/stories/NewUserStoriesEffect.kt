package app.stories

/** What the new-user stories screen does next. */
sealed interface NewUserStoriesEffect

/** The stories are showing. */
object ShowStories : NewUserStoriesEffect

/** The stories were closed; CompletionAction then calls onComplete. */
object FlowOwnerD : NewUserStoriesEffect
