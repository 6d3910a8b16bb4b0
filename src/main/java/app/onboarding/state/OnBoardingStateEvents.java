/*
 * Empty interface extending Feature that adds no members of its own.
 */
package app.onboarding.state;

import features.Feature;

public interface OnBoardingStateEvents extends Feature {
}
