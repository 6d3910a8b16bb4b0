/*
 * Immutable value holding one showDishesRate flag, with equals, hashCode and toString all based on
 * that flag alone.
 */
package app.feedback2;

public final class FeedbackLikeResult {
    public final boolean showDishesRate;

    public FeedbackLikeResult(boolean z) {
        this.showDishesRate = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two results are equal exactly when both are FeedbackLikeResult with the same flag; null
        // fails the instanceof test.
        return (obj instanceof FeedbackLikeResult) && this.showDishesRate == ((FeedbackLikeResult) obj).showDishesRate;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.showDishesRate);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FeedbackLikeResult(showDishesRate=" + this.showDishesRate + ")";
    }
}
