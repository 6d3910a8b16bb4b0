/*
 * A ViewportHint whose four counters are all zero, with a toString that builds a multi-line
 * description of those four fields.
 */
package app.client.pipeline;

public final class InitialViewportHint extends ViewportHint {

    protected InitialViewportHint() {
        super(0, 0, 0, 0);
    }

    @Override
    public final String toString() {
        // The '|'-prefixed segments put each of the four fields on its own line of the built text.
        return kotlin.text.k_2.c("ViewportHint.Initial(\n            |    presentedItemsBefore=" + this.presentedItemsBefore + ",\n            |    presentedItemsAfter=" + this.presentedItemsAfter + ",\n            |    originalPageOffsetFirst=" + this.originalPageOffsetFirst + ",\n            |    originalPageOffsetLast=" + this.originalPageOffsetLast + ",\n            |)");
    }
}
