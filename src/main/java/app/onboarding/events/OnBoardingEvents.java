/*
 * Empty interface extending Feature that adds no members of its own.
 */
package app.onboarding.events;

import features.Feature;

public interface OnBoardingEvents extends Feature {
}
