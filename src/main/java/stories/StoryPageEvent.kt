package stories

import app.stories.NewUserStoriesAction

/** A tap on the right of the page went on to the next page. */
object StoryPageEvent : NewUserStoriesAction
