/*
 * Immutable value that holds one visibility flag; equality, hash and text all come from that flag
 * alone, and DEFAULT is the hidden state.
 */
package app.onboarding.state;

public final class OnBoardingState {

    public static final OnBoardingState DEFAULT = new OnBoardingState(false);
    public final boolean isVisible;

    public OnBoardingState(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two states are equal exactly when their flags match, so a new instance with the same
        // flag compares equal to an existing one.
        return (obj instanceof OnBoardingState) && isVisible == ((OnBoardingState) obj).isVisible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isVisible);
    }

    @Override
    public final String toString() {
        return "OnBoardingState(isVisible=" + isVisible + ")";
    }
}
