/*
 * Implements OnBoardingEvents without declaring anything, so it keeps every default that the
 * interface provides.
 */
package callbacks;

import app.onboarding.events.OnBoardingEvents;

public final class NoOpCallback implements OnBoardingEvents {
}
