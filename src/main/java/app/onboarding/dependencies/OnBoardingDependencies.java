/*
 * Empty interface extending Feature, giving the on-boarding dependencies a type of their own.
 */
package app.onboarding.dependencies;

import features.Feature;

public interface OnBoardingDependencies extends Feature {
}
