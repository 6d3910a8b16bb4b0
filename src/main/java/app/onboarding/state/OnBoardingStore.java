package app.onboarding.state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the on-boarding settings state; it starts hidden (OnBoardingState.DEFAULT) and
 * OnBoardingStateUpdater writes the current visibility into it.
 */
public final class OnBoardingStore {
    public final MutableStateFlow<OnBoardingState> settingsState = StateFlowKt.MutableStateFlow(OnBoardingState.DEFAULT);
}
