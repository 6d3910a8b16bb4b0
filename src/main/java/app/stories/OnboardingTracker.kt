/*
 * Logs a closed_onboarding event to both analytics targets, then calls shareStory and sends the
 * FlowOwnerD effect. Each event carries a button parameter taken from the action. It also carries
 * type and title_group when the view model's title group is not blank.
 */
package app.stories

import analytics2.AnalyticsHelper
import analytics2.EventStore
import kotlinx.coroutines.CoroutineScope

class OnboardingTracker(
    private val viewModel: ActionLambda,
    private val action: OnboardingAction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listOf(
            AnalyticsHelper.primaryAuth,
            AnalyticsHelper.secondaryAuth
        )
            .forEach {
                // A blank or whitespace-only titleGroup adds no pairs, so the event then has only
                // the button pair.
                val origin = if (viewModel.titleGroup.isNotBlank()) {
                    arrayOf(
                        Pair("type", "tiles"), Pair("title_group", viewModel.titleGroup)
                    )
                } else emptyArray()
                val paramsArray = arrayOf(
                    Pair(
                        "button",
                        when (action) {
                            // Any action other than these three gives an empty button value.
                            StoriesAction -> "skip"
                            ButtonAction -> "done"
                            SwipeAction -> "swipe"
                            else -> ""
                        }
                    ),
                    *origin
                )
                EventStore.logEvent(
                    analytics = it,
                    eventName = "closed_onboarding",
                    message = paramsArray
                )
            }
        // Runs only after both events have been logged.
        viewModel.storyInteractor.shareStory()
        viewModel.sendEffect(
            FlowOwnerD
        )
    }
}
